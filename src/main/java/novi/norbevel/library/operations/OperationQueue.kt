/*
 * Runs IOperation jobs one at a time in insertion order. add registers the queue as each job's
 * weak listener. start runs the head job when nothing is running. The job's finished call reaches
 * onJobFinished, which removes the job and starts the next one. A CronJob set up in init forwards
 * each tick to the running job's incriseRunningTime so its timeout can fire. The running job stays
 * in the list until it finishes, so counts and lookups include it.
 */
package novi.norbevel.library.operations

import com.velbetec.novilogger.managers.PrintLogger
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import novi.norbevel.library.utils.ConcurrentArrayList
import novi.norbevel.library.utils.CronJob

class OperationQueue : OperationQueueListener {


    /**
     * Null when idle. start sets it, and onJobFinished, clearALl and correlated clearing reset it.
     */
    private var runningOperation: AtomicReference<IOperation>? = null

    private var operationsQueue = ConcurrentArrayList<IOperation>()

    private val cronJob = CronJob(1, true, false)

    init {
        // Only the running job is ticked, so queued jobs do not age while waiting.
        cronJob.setOperation {
            runningOperation?.get()?.incriseRunningTime()
        }
        cronJob.start()
    }

    @Synchronized
    override fun onJobFinished(operation: IOperation) {
        operationsQueue.remove(operation)

        val running = runningOperation?.get()
        if (running != null && running !== operation) return

        runningOperation = null

        // This chaining keeps the queue moving after the first start.
        if (operationsQueue.getSize()>0)start()

    }

    fun getTotal(): Int {
        return operationsQueue.getSize()
    }

    /**
     * Forces the running job to report finished, which advances the queue through onJobFinished.
     */
    fun finishLatest() {
        runningOperation?.get()?.finished()
    }

    fun getTotalCorrelated(correlationId: Long): Int {
        return operationsQueue.getList().count { it.correlationId == correlationId }
    }

    /**
     * Swaps in an empty list without cancelling queued jobs; only the running job is cancelled. A
     * later finished from that job finds the slot empty and can start anything added since.
     */
    fun clearALl() {
        operationsQueue = ConcurrentArrayList()

        runningOperation?.get()?.cancel()

        runningOperation = null
    }

    fun add(operation: IOperation) {
        // Weak, so the job does not keep the queue alive.
        operation.mListener = WeakReference(this)
        // Does not run anything; call start or addAndStart afterwards.
        operationsQueue.add(operation)
    }

    fun addAndStart(operation: IOperation) {
        add(operation)
        start()
    }

    @Synchronized
    fun start() {
        // A second start while a job is busy does nothing.
        if (runningOperation?.get() != null) return

        if (operationsQueue.getSize()<1){
            PrintLogger.simpleLog("OperationQueue","Queue is Empty you need first to add an operation")
            return
        }

        // The head stays in the list until onJobFinished removes it.
        val operation:IOperation = operationsQueue[0]

        runningOperation = AtomicReference(operation)

        // Runs on the caller's thread while holding the queue lock. The lock is reentrant, so a
        // job that finishes inside its lambda chains into the next start within this same call.
        operation.start()
    }

    fun getOperationById(operationId:Long): IOperation? {
        return operationsQueue.getList().firstOrNull { it.operationId == operationId}
    }
    fun getOperationByIds(operationId:Long, correlationId:Long): IOperation? {
        return operationsQueue.getList().firstOrNull { it.operationId == operationId && it.correlationId == correlationId }
    }
    /**
     * Cancels and removes only the first match, even if it is running, and leaves the running slot
     * untouched.
     */
    fun clearOperationById(operationId:Long){
        operationsQueue.getList().firstOrNull { it.operationId == operationId }
            .apply {
                this?.cancel()
                operationsQueue.remove(this)
            }
    }
    /**
     * Unlike clearOperationById, this cancels and removes every job matching both ids.
     */
    fun clearOperationByIds(operationId:Long, correlationId:Long){
        operationsQueue.getList().filter { it.operationId == operationId && it.correlationId == correlationId}
            .forEach {
                it.cancel()
                operationsQueue.remove(it)
            }
    }
    /**
     * Removes the job without cancelling it.
     */
    fun clearOperation(operation: IOperation){
        operationsQueue.remove(operation)
    }
    fun clearOperationsByCorrelationId(correlationId: Long){

        // Keeps correlated jobs whose hash differs from the running job's. With nothing running,
        // the elvis yields false, which matches no hash, so every correlated job is kept.
        val operationListFilter = operationsQueue.getList().filter { it.correlationId == correlationId && (runningOperation?.get()?.hashCode() ?: false != it.hashCode())  }

        // A matching running job is cancelled and the slot is cleared, but here it is neither
        // removed from the list nor followed by a start.
        runningOperation?.get()?.apply {
            if (this.correlationId == correlationId){
                this.cancel()
                runningOperation = null
            }
        }

        operationListFilter.forEach {
            it.cancel()
            operationsQueue.remove(it)
        }
    }
}
