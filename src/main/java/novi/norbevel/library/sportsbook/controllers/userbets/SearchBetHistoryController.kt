/*
 * Builds a bet history search request from a query, runs it through the base controller's request
 * pipeline, and pushes each decoded result onto a subject that callers subscribe to. Failures go
 * to the shared streamErrors stream instead. Call initRequest before fetchData: reading the
 * lateinit request before it is set throws.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.Notification
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.streamErrors
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistoryResults
import novi.norbevel.library.sportsbook.internal.models.bets.BetHistorySearchQuery
import novi.norbevel.library.sportsbook.request.userBets.SearchBetHistoryRequest

class SearchBetHistoryController: BaseController() {

    private lateinit var request: SearchBetHistoryRequest

    var response = PublishSubject.create<BetHistoryResults>()

    fun initRequest(query: BetHistorySearchQuery) {
        request = SearchBetHistoryRequest(query)
    }

    override fun fetchData() {
        val disposable = doRequest(request)
            .subscribe(
                { pair -> deserializer.deserialize<BetHistoryResults>(pair, request).getOrNull()?.let { response.onNext(it) } },
                { streamErrors.onNext(Notification.createOnError(Exception(it))) }
            )
        this.disposable.add(disposable)
    }
}
