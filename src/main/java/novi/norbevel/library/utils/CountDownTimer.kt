/*
 * Counts shared one-second ticks from TimerManager until a set duration passes, then runs
 * operation once and unsubscribes. Each tick reports the elapsed time to tickOperation. stop keeps
 * the count, so a later start resumes where it left off, and ticks arrive only while TimerManager
 * runs.
 */
package novi.norbevel.library.utils

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountDownTimer constructor(
    private val awaitingTime: Long,
    private val timeUnit: TimeUnit
){
    internal var operation : ((Unit)->Unit)? = null
    private var tickOperation: ((Long)->Unit)? = null
    private var timerTickDisposable: Disposable? = null
    /**
     * Updated on io threads, hence the lock delegate.
     */
    private var ticksCounter : Long? by ReadWriteLock<Long>(0)

    fun start(reset: Boolean = false){
        if(reset)
            ticksCounter = 0

        // Dropping any earlier subscription keeps a second start from counting each tick twice.
        timerTickDisposable?.dispose()
        timerTickDisposable = TimerManager.timerTicked.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe {
            // each TimerManager tick is one second, counted in this timer's unit
            val passedSeconds = (ticksCounter?:0) + 1L
            // convert truncates: with MINUTES and awaitingTime 2, passedTime first reaches 2 on
            // tick 120.
            val passedTime = timeUnit.convert(passedSeconds, TimeUnit.SECONDS)
            tickOperation?.invoke(passedTime)

            ticksCounter = passedSeconds
            if(passedTime >= awaitingTime) {
                ticksCounter = 0
                operation?.invoke(Unit)
                timerTickDisposable?.dispose()
            }
        }
    }

    fun stop(){
        timerTickDisposable?.dispose()
    }

    fun reset(){
        ticksCounter = 0
    }

    fun restart(){
        stop()
        start(true)
    }

    fun setOperation(operation: (Unit)->Unit) {
        this.operation = operation
    }

    fun setTickOperation(operation: (Long)->Unit) {
        tickOperation = operation
    }

}
