/*
 * Wraps a lambda as a cancellable queue job. start runs the lambda synchronously unless the job
 * was cancelled. The lambda, or a timeout, must call finished so the weakly held listener (the
 * queue) can advance. incriseRunningTime is ticked from outside and, once the count reaches
 * timeOutInSecs, cancels the job and reports it finished.
 */
package novi.norbevel.library.operations

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

data class Operation(
    override val operationId: Long,
    override val correlationId: Long,
    val operation:(Unit)->Unit,
    override var debugDescription:String? = null,
    override var timeOutInSecs: Long? = null
): IOperation {

    override var mListener: WeakReference<OperationQueueListener>? = null

    private var runningTime:Long = 0
    /**
     * Atomic, so a cancel from the tick or another thread is seen by a later start.
     */
    private val isCanceled = AtomicBoolean(false)



    override fun start() {
        if (isCanceled.get())return

        operation(Unit)

        // The counter restarts after the lambda returns, so ticks counted during a synchronous run
        // are discarded.
        runningTime = 0
    }

    override fun cancel() {
        isCanceled.set(true)
    }

    override fun finished() {
        mListener?.get()?.onJobFinished(this)
    }

    /**
     * Uses only the ids and the lambda, which data-class equality also compares, so equal jobs
     * share a hash.
     */
    override fun hashCode(): Int {
        return operationId.hashCode() + correlationId.hashCode() + operation.hashCode()
    }

    override fun incriseRunningTime() {
        // Without a timeout, ticks are ignored. Example with timeOutInSecs 3: ticks one and two
        // return early, and the third reaches 3, so the job is cancelled and finished.
        if (timeOutInSecs == null) return
        runningTime++
        if (timeOutInSecs!!>runningTime) return
        // timeout reached: cancel and let the queue move on
        cancel()
        finished()
    }
}
