/*
 * Keeps one process-wide pending withdrawal count in a StateFlow that every instance writes to.
 * fetchData drops any earlier subscription, subscribes to the controller's response stream and
 * only then asks the controller to fetch, so the listener is in place when the response arrives.
 */
package norbevel.novi.sportsbook.utils.managers

import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import novi.norbevel.library.account.controllers.PendingWithdrawsController

class PendingWithdrawalsCountManager {
    companion object {
        private val _count: MutableStateFlow<Int> = MutableStateFlow(0)
        val count: StateFlow<Int> = _count

        fun updateValue(counter: Int?) {
            // A null counter keeps the last value rather than resetting it to zero.
            _count.value = counter ?: _count.value
        }
    }

    private var disposable: Disposable? = null
    private val pendingWithdrawsController by lazy { PendingWithdrawsController() }

    fun fetchData() {
        dispose()
        disposable = pendingWithdrawsController.response.subscribe {
            updateValue(it.count)
        }
        pendingWithdrawsController.fetchData()
    }

    fun dispose() = disposable?.dispose()
}
