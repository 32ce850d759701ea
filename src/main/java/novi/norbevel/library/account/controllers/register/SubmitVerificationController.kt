package novi.norbevel.library.account.controllers.register

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.registration.SubmitVerificationCodesResponse
import novi.norbevel.library.account.request.register.SubmitVerificationCodesRequest
import novi.norbevel.library.account.request.register.VerificationReason

/**
 * fires request for submitting the verification codes
 * initialise the request with the sms and email codes
 */
class SubmitVerificationController() : BaseController() {

    /**
     * Must be set through initRequest before fetchData runs, otherwise the lateinit access throws.
     */
    private lateinit var request: SubmitVerificationCodesRequest

    var response = PublishSubject.create<Pair<SubmitVerificationCodesResponse?, Throwable?>>()

    fun initRequest(smsCode: String?, emailCode: String?, verificationReason : VerificationReason? = null) {
        this.request = SubmitVerificationCodesRequest(smsCode, emailCode, verificationReason)
    }

    override fun fetchData() {
        super.fetchData()

        // Each outcome goes to response as a pair, with a null response on error and a null error
        // on success.
        disposable.add(doRequest( request ).subscribe { pair, error ->
            error?.run {
                handleException(this)

                response.onNext(Pair(null, this))

                // Returning here skips deserialization, because pair is not used when an error
                // arrives.
                return@subscribe
            }


            // deserialize logs and reports failures itself
            val typedResult: Result<SubmitVerificationCodesResponse> = deserializer.deserialize(pair!!, request)

            // A failed deserialization is emitted as (null, error), the same as a request error.
            typedResult.getOrNull()?.run {
                response.onNext(Pair(this, null))
            };
            typedResult.exceptionOrNull()?.let { response.onNext(Pair(null, it)) }

        })
    }

}
