/*
 * Contract for queued work: start, cancel, report completion to a weakly held listener, and count
 * running time against an optional timeout.
 */
package novi.norbevel.library.operations

import java.lang.ref.WeakReference

interface IOperation {
    var mListener: WeakReference<OperationQueueListener>?
    val operationId:Long
    val correlationId:Long
    var debugDescription:String?
    var timeOutInSecs:Long?

    fun start()
    fun cancel()
    fun finished()
    fun incriseRunningTime()
}
