/*
 * Builds a first-step KYC request from tax ID, CURP, nationality and job title, sends it through
 * the base controller, and publishes each deserialized submit response. initRequest must run
 * before fetchData, since reading the uninitialized lateinit request throws.
 */
package novi.norbevel.library.account.controllers.userAccount.kyc

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.KycSubmitResponse
import novi.norbevel.library.account.request.userAccount.kyc.KycModelRequestStepOne

class KYCControllerStepOne: BaseController() {
    private lateinit var request: KycModelRequestStepOne
    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData or they miss
     * the response.
     */
    var response: PublishSubject<KycSubmitResponse> = PublishSubject.create()

    fun initRequest(taxId: String?, curp: String?, nationality: String?, jobTitle: String?) {
        this.request = KycModelRequestStepOne(taxId = taxId,curp = curp,nationality = nationality,jobTitle = jobTitle)
    }

    override fun fetchData() {
        super.fetchData()
        doRequest(request)
            .subscribe { pair, error ->
                if(error != null) {
                    // On failure the error goes to handleException and response emits nothing.
                    handleException(error)
                    return@subscribe
                }
                // Deserialization failures are logged and yield null, in which case nothing is emitted
                val deserialize : KycSubmitResponse =
                    deserializer.deserialize<KycSubmitResponse>(pair!!, request).getOrNull()?:return@subscribe
                this.response.onNext(deserialize)
            }.let { disposable.add(it) }
    }
}
