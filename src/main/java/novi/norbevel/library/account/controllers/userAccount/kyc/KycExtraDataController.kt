/*
 * Sends a KYC extra-data request through the base controller and publishes the decoded
 * registration response. The request is set by init, which must run before fetchData. Request
 * errors go to handleException, and responses that fail to decode emit nothing.
 */
package novi.norbevel.library.account.controllers.userAccount.kyc

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.request.userAccount.kyc.KycExtraDataModelRequest

class KycExtraDataController : BaseController() {
    /**
     * Reading this before init has been called throws UninitializedPropertyAccessException.
     */
    private lateinit var request: KycExtraDataModelRequest
    /**
     * PublishSubject does not replay, so subscribe before calling fetchData.
     */
    var response: PublishSubject<RegistrationResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request).subscribe { pair, throwable ->
                run {
                    // Returning here keeps the null pair from reaching the forced unwrap below.
                    if (throwable != null) {
                        handleException(throwable)
                        return@subscribe
                    }

                    // Decode the body and log the outcome; failures yield no emission
                    val result = deserializer.deserialize<RegistrationResponse>(pair!!, request).getOrNull()
                    // A null result exits early, so onNext never receives null.
                    response.onNext(result ?: return@subscribe)
                }
            })
    }

    fun init(requestCreated: KycExtraDataModelRequest) {
        this.request = requestCreated
    }
}
