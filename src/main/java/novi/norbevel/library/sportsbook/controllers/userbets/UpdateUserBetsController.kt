/*
 * Refreshes the user's open bets with a 1500 ms throttle. Within that window, a fetch replays the
 * last cached response instead of sending a new request. Caching only starts once initRequest has
 * subscribed to the response stream.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicLong
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel
import novi.norbevel.library.sportsbook.request.userBets.UpdateUserBetsRequest

internal class UpdateUserBetsController : UserBetsBaseController(UserBetsUpdateConformer) {

    private var updateRequest = UpdateUserBetsRequest()
    override fun getRequest(): NoviRequest = updateRequest

    private var disposableRepsonse: Disposable? = null
    private var lastReponse: Result<Pair<OpenBetsModel, String>>? = null

    private val delay: Long = 1500L
    /**
     * The window starts at construction, so a fetch within 1.5 s of creation can replay a cached
     * response.
     */
    private var updateForChangesDelayTime = AtomicLong(System.currentTimeMillis() + delay)

    fun initRequest(from: String? = null) {
        updateRequest = UpdateUserBetsRequest(from)
        observeResponse()
    }

    override fun fetchData() {
        lastReponse.let {
            // Example: a real fetch at t=0 sets the deadline to 1500. A call at t=1000 with a
            // cached response re-emits it, and a call at t=1600 sends a new request.
            if (updateForChangesDelayTime.get() > System.currentTimeMillis() && it != null) {
                // Disposing first keeps the replayed value from being stored again. The cache
                // subscription is then restored right after.
                disposableRepsonse?.dispose()
                response.onNext(it)
                observeResponse()
            } else {
                updateForChangesDelayTime.set(System.currentTimeMillis() + delay)
                super.fetchData()
            }
        }
    }

    private fun observeResponse() {
        disposableRepsonse?.dispose()
        disposableRepsonse = response
            .subscribe {
                lastReponse = it
            }
    }
}
