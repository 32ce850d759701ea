/*
 * Sends a ReadMessageRequest for the given message ID and forwards the deserialized reply through
 * response, which observers must join before fetchData.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.ReadInboxModelResponse
import novi.norbevel.library.account.request.ReadMessageRequest

class ReadMessageController(messageID: Long) : BaseController() {
    private val request = ReadMessageRequest(messageID)
    var response: PublishSubject<ReadInboxModelResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        disposable.add(
            doRequest(request).subscribe { pair, throwable ->
                if (throwable != null) {
                    handleException(throwable)
                    // Request failures reach observers too, but they end the PublishSubject, so
                    // later fetchData calls on this instance emit nothing more.
                    response.onError(throwable)
                    return@subscribe
                }

                val resultData = deserializer.deserialize<ReadInboxModelResponse>(pair, request)

                // A deserialization failure becomes null, so nothing is emitted and no error is
                // signalled.
                val data = if (resultData.isFailure) null else resultData.getOrNull()

                if (data != null)
                    response.onNext(data as ReadInboxModelResponse)
            })
    }
}
