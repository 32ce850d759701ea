/*
 * Requests a multiple-top-players leaderboard and pushes each parsed result onto a subject that
 * replays the latest value to new subscribers.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.subjects.BehaviorSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.novileague.TotalLeaderBoard
import novi.norbevel.library.sportsbook.request.novileague_euro.MultipleTopPlayersRequest

class MultipleTotalTopPlayersController : BaseController() {
    private var request = MultipleTopPlayersRequest()
    var response: BehaviorSubject<TotalLeaderBoard> = BehaviorSubject.create()
    override fun fetchData() {
        // An error is passed to handleException and returns early, so no parsing is attempted.
        disposable.add(doRequest(request).subscribe { result, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            // A payload that fails to deserialize gives null from getOrNull, so nothing is
            // emitted.
            deserializer.deserialize<TotalLeaderBoard>(result, request).getOrNull()?.let {
                response.onNext(
                    it
                )
            }
        })
    }
}
