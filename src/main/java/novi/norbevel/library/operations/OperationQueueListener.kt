/*
 * Callback a job uses to tell its queue that it has finished.
 */
package novi.norbevel.library.operations

interface OperationQueueListener {
    fun onJobFinished(operation: IOperation)
}
