/*
 * Submits the second KYC step, an address, and publishes the parsed result; initRequest must run
 * before fetchData, and observers should subscribe to response first because a PublishSubject does
 * not replay earlier items.
 */
package novi.norbevel.library.account.controllers.kyc

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.KycSubmitResponse
import novi.norbevel.library.account.request.kyc.KycModelRequestStepTwo

class KYCControllerStepTwo : BaseController() {
    private lateinit var request: KycModelRequestStepTwo

    var response: PublishSubject<Result<KycSubmitResponse>> = PublishSubject.create<Result<KycSubmitResponse>>()

    override fun fetchData() {
        super.fetchData()

        // Reading the lateinit field throws if initRequest was never called; the callback
        // deserializes against this local copy.
        val request = request

        disposable.add(
            doRequest(request).subscribe { pair, error ->
                if (error != null)  handleException(error)
                else {
                    response.onNext(deserializer.deserialize(pair, request))
                }
            }
        )
    }

    fun initRequest(
        postalCode: String,
        city: String,
        streetName: String,
        number: String,
        neighborhood: String,
        municipality: String
    ) {
        this.request = KycModelRequestStepTwo(postalCode, city, streetName, number, neighborhood, municipality)
    }
}
