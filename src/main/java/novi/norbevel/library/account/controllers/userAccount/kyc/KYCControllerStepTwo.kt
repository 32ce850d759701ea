/*
 * Submits step-two KYC address fields through the base controller's request pipeline and publishes
 * each successfully deserialized response on a subject. initRequest must run before fetchData,
 * because reading the lateinit request before then throws.
 */
package novi.norbevel.library.account.controllers.userAccount.kyc

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.KycSubmitResponse
import novi.norbevel.library.account.request.userAccount.kyc.KycModelRequestStepTwo

class KYCControllerStepTwo() : BaseController() {


    private lateinit var request: KycModelRequestStepTwo
    fun initRequest(
        postalCode:String,
        city:String,
        streetName:String,
        number:String,
        neighborhood:String,
        municipality:String
    ){
        request = KycModelRequestStepTwo(postalCode,city, streetName, number, neighborhood, municipality)

    }

    /**
     * Only subscribers present at emission time receive a response; request errors never reach
     * this subject.
     */
    var response: PublishSubject<KycSubmitResponse> = PublishSubject.create()


    override fun fetchData() {
        super.fetchData()

        val disposable = doRequest(request).subscribe { result, error ->

            if (error != null) {
                handleException(error)
                return@subscribe
            }

            // A failed deserialization becomes null, so nothing is emitted.
            val data = deserializer.deserialize<KycSubmitResponse>(result, request).getOrNull()


            if (data != null)
                response.onNext(data)

        }

        // The subscription is kept in the base controller's disposable collection.
        this.disposable.add(disposable)
    }




}
