/*
 * Queries the cashout delay with a request built once at construction, fetched either at once
 * through the inherited fetchData or after a delay in milliseconds. At most one delayed fetch is
 * pending at a time, and destroy cancels it.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.controllers.userbets.EventBetsUpdateConformer
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.request.userBets.EventQueryCahsoutDelayRequest

class EventQueryCahsoutDelayController : UserBetsBaseController(EventBetsUpdateConformer) {
    private val request = EventQueryCahsoutDelayRequest()
    private var delayDisposable: Disposable? = null

    fun fetchDataWithDelay(delay: Long) {
        // Only schedule when no delayed fetch is still pending
        if (delayDisposable?.isDisposed != false) {
            // The delay is in milliseconds here, so fetchDataWithDelay(1500) fires after 1.5
            // seconds; a second call before then is ignored and does not restart the timer.
            delayDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribe {
                    fetchData()
                    delayDisposable?.dispose()
                }
        }
    }

    override fun getRequest(): NoviRequest {
        return request
    }

    override fun destroy() {
        super.destroy()

        delayDisposable?.dispose()
    }
}
