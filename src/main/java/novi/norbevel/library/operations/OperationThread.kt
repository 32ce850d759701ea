/*
 * Wraps a Thread as a queued operation: start launches it unless it is already canceled, and
 * cancel sets the flag and interrupts the thread. Each incriseRunningTime call counts one unit
 * toward timeOutInSecs and, on reaching it, cancels and reports finished to the weakly held
 * listener.
 */
package novi.norbevel.library.operations

import android.util.Log
import com.velbetec.novilogger.managers.PrintLogger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

data class OperationThread(override val operationId: Long,
                                     override val correlationId: Long,
                                     val thread: Thread,
                                     override var debugDescription: String? = null,
                                     override var timeOutInSecs: Long? = null): IOperation {

    override var mListener: WeakReference<OperationQueueListener>? = null
    private val isCanceled = AtomicBoolean(false)
    private var runningTime: Long = 0

    override fun start() {
        // Once cancel has run, start does nothing, so the thread is never launched.
        if (isCanceled.get()) return
              try {
                  thread.start()
                  runningTime = 0
              } catch (e: Exception){
                  Log.e("OperationThread", e.message?: "start thread crash")
              }

    }

    override fun cancel() {
        isCanceled.set(true)
        thread.interrupt()
    }

    override fun finished() {
        mListener?.get()?.onJobFinished(this)
    }

    override fun hashCode(): Int {
        return operationId.hashCode() + correlationId.hashCode() + thread.hashCode()
    }

    override fun incriseRunningTime() {
        // With no timeout the counter stays put; with timeOutInSecs 3, the third call cancels and
        // then reports finished.
        if (timeOutInSecs == null) return
        runningTime += 1
        if (timeOutInSecs!! <= runningTime){
            PrintLogger.simpleLog("OperationThread, timeout: ", debugDescription?: operationId.toString())
            cancel()
            finished()
        }

    }
}
