package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.QueryCahsoutDelayRequest

/*
This controller queries the cash-out state of the user bets, optionally after a delay.
 */
class QueryCahsoutDelayController : UserBetsBaseController(UserBetsUpdateConformer) {
    private var delayDisposable: Disposable? = null

    /*
    Fetches the data once after the given delay in milliseconds, unless a delayed fetch is already pending.
     */
    fun fetchDataWithDelay(delay: Long) {
        // A new timer starts only when none is pending or the last one finished, so repeated calls
        // within the delay collapse into one fetch.
        if (delayDisposable == null || delayDisposable?.isDisposed == true) {
            delayDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS).subscribe {
                fetchData()
                // Disposing after firing marks the timer done so the next call can schedule again.
                delayDisposable?.dispose()
            }
        }
    }

    /*
    Returns the request used by this controller.
     */
    override fun getRequest(): NoviRequest {
        // A new request instance on every call, carrying no parameters.
        return QueryCahsoutDelayRequest()
    }

    /*
    Destroys the controller and cancels any pending delayed fetch.
     */
    override fun destroy() {
        super.destroy()
        // Cancels a pending timer so fetchData does not run after destroy.
        delayDisposable?.dispose()
    }
}
