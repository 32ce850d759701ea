/*
 * Sends a fixed active-question request and publishes each successfully deserialized
 * MultipleQuestionModel on response. Callers should subscribe to response before calling
 * fetchData, since a PublishSubject does not replay past emissions.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import com.velbetec.novilogger.ui.screens.network.LogReason

import io.reactivex.subjects.PublishSubject

import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.novileague.MultipleQuestionModel
import novi.norbevel.library.sportsbook.request.novileague_euro.MultipleActiveQuestionRequest

class MultipleQuestionController : BaseController() {

    /**
     * Built once with default arguments and reused by every fetchData call.
     */
    private var request: MultipleActiveQuestionRequest = MultipleActiveQuestionRequest()
    var response: PublishSubject<MultipleQuestionModel> = PublishSubject.create()

    override fun fetchData() {

        // A failed request is consumed by the error handler below and emits nothing on response.
        val singleDisposable = doRequest(request).subscribe({ pair ->
            when (val model = deserializer.deserialize<MultipleQuestionModel>(
                response = pair!!,
                request = request
            ).getOrNull()) {
                // getOrNull yields null when deserialization fails, so that reply emits nothing.
                null -> return@subscribe
                else -> this.response.onNext(model)
            }

        }, { })
        disposable.add(singleDisposable)
    }
}
