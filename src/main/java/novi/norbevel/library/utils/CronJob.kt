/*
 * Runs an operation every awaitingTime TimerManager ticks, either once or repeatedly, and can also
 * fire it at once on the first start. start subscribes only when hasStoped reports no live
 * subscription, so repeated starts do not stack.
 */
package novi.norbevel.library.utils

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CronJob constructor(
    private val awaitingTime: Long,
    private val isRepeated: Boolean,
    private val fireFromFirstTime: Boolean
) {

    internal var operation : ((Unit)->Unit)? = null
    private var timerTickDisposable: Disposable? = null
    private var ticksCounter = 0L
    private var firstFired = false

    fun start(reset: Boolean = false){
        if(reset)
            ticksCounter = 0

        if(!hasStoped())
            return

        timerTickDisposable = TimerManager.timerTicked.subscribeOn(Schedulers.io()).subscribe {
            ticksCounter += 1L
            // With awaitingTime 5 and isRepeated true, the operation runs on ticks 5, 10 and 15,
            // because the counter returns to 0 after each run.
            if(ticksCounter >= awaitingTime) {
                ticksCounter = 0
                operation?.invoke(Unit)
                if(!isRepeated)
                    timerTickDisposable?.dispose()
            }
        }

        // Runs synchronously on the caller's thread, at most once per instance.
        if(fireFromFirstTime && !firstFired) {
            firstFired = true
            operation?.invoke(Unit)
        }
    }

    fun stop(){
        timerTickDisposable?.dispose()
    }

    fun hasStoped(): Boolean{
        return operation == null || (timerTickDisposable == null || timerTickDisposable!!.isDisposed)
    }

    fun setOperation(operation: (Unit)->Unit) {
        this.operation = operation
    }
}
