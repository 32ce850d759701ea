/*
 * Builds one verification request from the arguments passed to initRequest, sends it when
 * fetchData runs, and emits each successfully deserialized IxrerexResult on the response subject.
 * A failed request and an empty deserialization both go to handleException instead. initRequest
 * must be called before fetchData, because the lateinit request is read there.
 */
package novi.norbevel.library.account.controllers.ixrerex

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.IxrerexResult
import novi.norbevel.library.account.models.MultipleRequestIxrerexVerificationPath
import novi.norbevel.library.account.request.IxrerexVerificationRequest

class PostIxrerexVerificationController : BaseController() {

    private lateinit var request: IxrerexVerificationRequest
    /**
     * A PublishSubject passes on only the values emitted after an observer subscribes, so callers
     * must subscribe before the request finishes or they miss the result.
     */
    var response: PublishSubject<IxrerexResult> = PublishSubject.create()

    fun initRequest(requestPath: MultipleRequestIxrerexVerificationPath,
                    accountId: String, transactionStatus: String, internalReference: Long, scanReference: String, accessToken: String?, errorCode: String?, cardId: Int?) {
        request = IxrerexVerificationRequest(requestPath, accountId, transactionStatus, internalReference, scanReference, accessToken, errorCode, cardId)
    }

    override fun fetchData() {
        super.fetchData()
        // The callback receives either a response or a throwable. A non-null throwable stops the
        // handling before any deserialization is tried.
        doRequest(request).subscribe { it, t ->
            if (t != null) {
                handleException(t)
                return@subscribe
            }

            val deserializedResponse: IxrerexResult? = deserializer.deserialize<IxrerexResult>(it, request).getOrNull()
            // A null deserialization is reported as an error, in the same way as a failed request.
            if (deserializedResponse == null) {
                handleException(IllegalStateException("Unable to deserialize IxrerexResult"))
                return@subscribe
            }
            response.onNext(deserializedResponse)

        }.apply { this@PostIxrerexVerificationController.disposable.add(this) }
    }

}
