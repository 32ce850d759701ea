/*
 * Fetches one prediction challenge through the inherited request pipeline. Each result that
 * deserializes is pushed to subscribers of response, and request errors go to handleException.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.novileague.PredictionEventChallenge
import novi.norbevel.library.sportsbook.request.novileague.PredictionChallengeRequest

class PredictionChallengeController : BaseController() {
    private var request = PredictionChallengeRequest()
    /**
     * A PublishSubject replays nothing, so an observer must subscribe before fetchData emits or it
     * misses that result.
     */
    var response = PublishSubject.create<PredictionEventChallenge>()
    override fun fetchData() {
        disposable.add(doRequest(request).subscribe { result, error ->
            if (error != null) {
                this.handleException(error)
                return@subscribe
            }
            // getOrNull turns a failed deserialization into null, so nothing is emitted and
            // handleException is not called.
            deserializer.deserialize<PredictionEventChallenge>(result, request).getOrNull()?.let {
                response.onNext(it)
            }
        })
    }
}
