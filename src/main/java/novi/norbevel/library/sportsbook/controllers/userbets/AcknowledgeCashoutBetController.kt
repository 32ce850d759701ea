/*
 * Builds an acknowledge-cashout request for one open bet and fetches it either at once or after a
 * delay in seconds; initRequest must run before any fetch, because getRequest returns the lateinit
 * request.
 */
package novi.norbevel.library.sportsbook.controllers.userbets

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.request.userBets.AcknowledgeCashoutBetRequest

class AcknowledgeCashoutBetController : UserBetsBaseController(UserBetsUpdateConformer) {

    private var delayDisposable: Disposable? = null
    private lateinit var request: AcknowledgeCashoutBetRequest

    fun initRequest(openBetsId: Int) {
        request = AcknowledgeCashoutBetRequest(openBetsId)
    }

    fun fetchDataWithDelay(delay: Long) {
        // A timer that is still pending blocks a new one, so repeated calls within the delay
        // schedule only one fetch.
        if (delayDisposable == null || delayDisposable?.isDisposed == true) {
            delayDisposable = Observable.timer(delay, TimeUnit.SECONDS).subscribe { _ ->
                fetchData()
                delayDisposable?.dispose()
            }
        }
    }

    override fun getRequest(): NoviRequest = request

    override fun destroy() {
        super.destroy()
        delayDisposable?.dispose()
    }
}
