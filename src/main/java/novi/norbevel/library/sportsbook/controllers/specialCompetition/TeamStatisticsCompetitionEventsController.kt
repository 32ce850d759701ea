/*
 * Fetches team statistics for a competition and emits each successfully deserialized model on the
 * response subject. initRequest must run before fetchData, because calling fetchData with the
 * lateinit request still unset throws.
 */
package novi.norbevel.library.sportsbook.controllers.specialCompetition

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.request.specialCompetition.TeamStatisticsCompetitionEventsRequest
import novi.norbevel.library.sportsbook.response.specialCompetition.OptaTeamStatisticsModel

class TeamStatisticsCompetitionEventsController : BaseController() {
    private lateinit var request: TeamStatisticsCompetitionEventsRequest
    /**
     * A PublishSubject only delivers to observers already subscribed, so subscribe before calling
     * fetchData.
     */
    var response: PublishSubject<OptaTeamStatisticsModel> = PublishSubject.create()

    fun initRequest(contentGroupId: Int, competitionHistoryBetContextId: Int) {
        request = TeamStatisticsCompetitionEventsRequest(contentGroupId, competitionHistoryBetContextId)
    }

    override fun fetchData() {
        super.fetchData()

        val singleDisposable = doRequest(request)
            .subscribe { model, error ->
                if (error != null) handleException(error)
                else {
                    // getOrNull drops deserialization failures, so nothing is emitted and no error
                    // reaches response or handleException.
                    deserializer.deserialize<OptaTeamStatisticsModel>(model, request).getOrNull()?.let {
                        response.onNext(it)
                    }
                }
            }
        // Holding the subscription in the inherited disposable lets it be disposed alongside the
        // controller's others.
        disposable.add(singleDisposable)
    }
}
