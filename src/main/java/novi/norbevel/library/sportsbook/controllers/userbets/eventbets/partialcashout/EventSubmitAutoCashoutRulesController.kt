/*
 * Sends auto-cashout limits for one ticket and publishes the parsed reply through a
 * PublishSubject. Callers set the request with initRequest, then call fetchData, which sends it,
 * deserializes the raw result against that request and emits it on response.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets.partialcashout

import io.reactivex.subjects.PublishSubject

import java.math.BigDecimal

import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRuleResponse
import novi.norbevel.library.sportsbook.request.userBets.eventbets.partialcashout.EventSubmitAutoCashoutRulesRequest

internal class EventSubmitAutoCashoutRulesController : BaseController() {
    /**
     * Set only by initRequest; calling fetchData before that throws, because this lateinit
     * property is still uninitialized.
     */
    private lateinit var request: EventSubmitAutoCashoutRulesRequest
    val response: PublishSubject<SubmitAutoCashOutRuleResponse> = PublishSubject.create()

    fun initRequest(
        ticketId: String,
        autoCashoutUpperLimit: BigDecimal? = null,
        autoCashoutLowerLimit: BigDecimal? = null
    ) {
        request = EventSubmitAutoCashoutRulesRequest(
            ticketId,
            autoCashoutUpperLimit,
            autoCashoutLowerLimit
        )
    }

    override fun fetchData() {
        super.fetchData()
        disposable.add(
            doRequest(request)
                .subscribe { result, error ->
                    error?.let {
                        handleException(it)
                        // onError ends the subject, so its subscribers get no later results after
                        // a failed call.
                        response.onError(it)
                        return@subscribe
                    }
                    val deserializeResult = deserializer.deserialize<SubmitAutoCashOutRuleResponse>(
                        result!!,
                        request
                    )
                    // A failed or null deserialization emits nothing, so subscribers see neither a
                    // value nor an error.
                    if (deserializeResult.isFailure) {
                        return@subscribe
                    }
                    val deserializedResponse = deserializeResult.getOrNull()
                    response.onNext(deserializedResponse ?: return@subscribe)
                }
        )
    }
}
