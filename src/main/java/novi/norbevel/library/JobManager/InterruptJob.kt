/*
 * Runs a trigger job under a new priority while reusing its pid and callback. Start and finish
 * calls forward to the trigger job, so the scheduler can match the wrapper by its trigger.
 */
package novi.norbevel.library.JobManager

import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import kotlin.Pair

class InterruptJob (val triggerJob: VelbetecJob, override val priority: Int): VelbetecJob {
    override val pid: Int
        get() = triggerJob.pid

    /**
     * The setter discards its value, so the callback is always the trigger's.
     */
    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)?
        get() = triggerJob.jobStateCallBackInst
        set(value) {}

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super.jobStart(jobStateCallBack)
        triggerJob.jobStart(jobStateCallBack)
    }

    override fun jobFinished(startNext: Boolean) {
        // The trigger is finished before the interface's default handling runs.
        triggerJob.jobFinished(startNext)
        super.jobFinished(startNext)
    }
}
