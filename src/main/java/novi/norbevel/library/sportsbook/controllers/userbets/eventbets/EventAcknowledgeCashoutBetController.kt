/*
 * Sends an acknowledge-cashout request for one open bet id, either at once through the inherited
 * fetchData or after a delay given in seconds. initRequest must run before any fetch, and destroy
 * also cancels a delayed fetch that is still pending.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.eventbets

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.controllers.userbets.EventBetsUpdateConformer
import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseController
import novi.norbevel.library.sportsbook.request.userBets.EventAcknowledgeCashoutBetRequest

class EventAcknowledgeCashoutBetController : UserBetsBaseController(EventBetsUpdateConformer) {
    private var delayDisposable: Disposable? = null

    /**
     * Lateinit, so getRequest throws if it is read before initRequest has been called.
     */
    private lateinit var request: EventAcknowledgeCashoutBetRequest

    fun initRequest(openBetsId: Int) {
        request = EventAcknowledgeCashoutBetRequest(openBetsId)
    }

    fun fetchDataWithDelay(delay: Long) {
        // Only schedule when no delayed fetch is still pending
        if (delayDisposable?.isDisposed != false) {
            // The delay is in seconds here, so fetchDataWithDelay(3) fetches about three seconds
            // later, on RxJava's default timer scheduler.
            delayDisposable = Observable.timer(delay, TimeUnit.SECONDS)
                .subscribe {
                    fetchData()
                    // Disposing after the fetch marks the timer as done, so a later
                    // fetchDataWithDelay call can schedule again.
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
