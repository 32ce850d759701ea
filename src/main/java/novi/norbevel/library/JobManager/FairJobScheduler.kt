/*
 * Keeps pending jobs in a red-black tree, starts whichever job tree.max() returns, and mirrors
 * each inserted pid and priority in a map. An interrupt wraps a job at one above the current
 * maximum priority. Every started job gets a callback that, on a finished state, clears the
 * running marker and removes the job or its interrupt wrapper. With STATE_FINISHED_START_NEXT it
 * also starts the next job.
 */
package novi.norbevel.library.JobManager

import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJobScheduler
import novi.norbevel.library.algorithms.RedBlackTree
import novi.norbevel.library.algorithms.Tree

class FairJobScheduler : VelbetecJobScheduler {

    /**
     * startNextJob compares against this so repeated calls do not restart the same job; the
     * callback resets it to null when that job, or the trigger of a running interrupt, finishes.
     */
    private var alreadyRunningJob: VelbetecJob? = null
    private var tree: RedBlackTree<VelbetecJob> = RedBlackTree.emptyTree()
    /**
     * Wrappers still in the tree; the callback searches it by trigger job so it deletes the
     * wrapper instead of the plain job.
     */
    private var interruptJobs = mutableListOf<InterruptJob>()
    /**
     * Keyed by pid, so inserting a second job with the same pid overwrites its priority.
     */
    private var jobsSpecs = mutableMapOf<Int, Int>()
    companion object {
        val shared = FairJobScheduler()
    }

    override fun fireJobs() {
        startNextJob()
    }

    override fun insertJob(job: VelbetecJob) {
        tree = tree.insert(job)
        jobsSpecs[job.pid] = job.priority
        reorderJob()
    }

    override fun deleteJob(job: VelbetecJob) {
        // A null result from delete leaves the current tree in place.
        tree = tree.delete(job) ?: tree
        jobsSpecs.remove(job.pid)
        reorderJob()
    }

    override fun reorderJob() {
        // If the cast fails or balance returns null, the tree is kept unchanged.
        tree = ((tree as? Tree<VelbetecJob>)?.balance() as RedBlackTree<VelbetecJob>?) ?: tree
    }

    override fun interruptJob(job: VelbetecJob) {
        // The interrupting job is placed just above the current highest priority
        val priority = (tree.max()?.priority ?: 0) + 1
        // Example: with a maximum priority of 5 the interrupt gets 6; on an empty tree it gets 1.
        val job = InterruptJob(job, priority)
        interruptJobs.add(job)
        insertJob(job)
    }

    fun clearAllJobs() {
        tree = RedBlackTree.emptyTree()
    }

    /**
     * Deletes using a JobWrapper key built from only the given priority and pid.
     */
    fun deleteJob(priority: Int, pID: Int) {
            deleteJob(
                JobWrapper(priority, pID)
            )
    }

    fun deleteJobAndStartNext(priority: Int, pID: Int) {
        deleteJob(priority, pID)
        startNextJob()
    }

    /**
     * Priority of the last started job, or null if the tree was empty; the interrupt deletes below
     * fall back to 0.
     */
    private var currentJbPriority: Int? = null

    fun deleteInterruptJobAndStartNext(pID: Int) {
        // This hits the intended job only while it is the most recently started one, since its
        // priority comes from currentJbPriority.
        deleteJob(currentJbPriority ?: 0, pID)
        startNextJob()
    }

    fun deleteInterruptJob(pID: Int) {
        deleteJob(currentJbPriority ?: 0, pID)
    }

    fun getAllpIDs() = jobsSpecs.keys

    fun getPriorityOfpID(pID: Int) = jobsSpecs[pID]

    private fun jobStateCallBack() : (Pair<JobStateEnum, VelbetecJob>)-> Unit {
        return { (jse, job) ->
            if (jse == JobStateEnum.STATE_FINISHED || jse == JobStateEnum.STATE_FINISHED_START_NEXT) {
                if (alreadyRunningJob == job || (alreadyRunningJob as? InterruptJob)?.triggerJob == job) {
                    alreadyRunningJob = null
                }
                if (interruptJobs.isNotEmpty()) {
                    // When a wrapper is found, only the wrapper is deleted and dropped from the
                    // list, not the trigger job.
                    interruptJobs.firstOrNull{it.triggerJob == job}?.let {
                        deleteJob(it)
                        interruptJobs.remove(it)
                    } ?: run {
                        deleteJob(job)
                    }
                } else {
                    deleteJob(job)
                }
                // Plain STATE_FINISHED only cleans up, so something else must call fireJobs to
                // continue.
                if (jse == JobStateEnum.STATE_FINISHED_START_NEXT) {
                    startNextJob()
                }
            }
        }
    }

    private fun startNextJob() {
        val job = tree.max()
        // If both values are null, this still runs but just stores nulls and starts nothing.
        if (alreadyRunningJob != job || alreadyRunningJob == null) {
            currentJbPriority = job?.priority
            alreadyRunningJob = job
            job?.jobStart(jobStateCallBack())
        }
    }
}
