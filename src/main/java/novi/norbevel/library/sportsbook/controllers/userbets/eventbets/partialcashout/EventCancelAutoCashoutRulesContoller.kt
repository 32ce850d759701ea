/*
 * Cancels auto-cashout rules for one user bet id and publishes the deserialized response through a
 * PublishSubject. fetchData sends the request, tracks the call in the inherited disposable set,
 * and passes either the result or the error on to subscribers.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets.partialcashout

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.CancelAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.request.userBets.eventbets.partialcashout.EventCancelAutoCashoutRulesRequest

/**
 * Controller to handle cancel auto cashout rules request
 */
class EventCancelAutoCashoutRulesContoller : BaseController() {
    private lateinit var request: EventCancelAutoCashoutRulesRequest
    /**
     * A PublishSubject replays nothing, so subscribe before calling fetchData; after onError it
     * emits nothing more.
     */
    var response: PublishSubject<CancelAutoCashOutRuleResponse> = PublishSubject.create()

    fun initRequest(userBetId: String) {
        request = EventCancelAutoCashoutRulesRequest(userBetId)
    }

    override fun fetchData() {
        super.fetchData()

        disposable.add(doRequest(request).subscribe { pair, error ->
            if (error != null) {
                handleException(error)
                response.onError(error)
                return@subscribe
            }
            // If deserialization yields no value, nothing is emitted, so subscribers get neither a
            // result nor an error.
            val result = deserializer.deserialize<CancelAutoCashOutRuleResponse>(pair!!, request).getOrNull() ?: return@subscribe
            response.onNext(result)
        })
    }
}
