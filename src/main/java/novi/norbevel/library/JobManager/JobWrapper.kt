/*
 * Simple job holding a priority, pid and optional callbacks. FairJobScheduler uses it as a
 * deletion key. On start it runs the interface's default, then the optional no-argument callback.
 */
package novi.norbevel.library.JobManager

import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import kotlin.Pair

class JobWrapper(
    override val priority: Int,
    override val pid: Int,
    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null,
    private val callBack: (() -> Unit)? = null
) : VelbetecJob {

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super.jobStart(jobStateCallBack)
        callBack?.invoke()
    }
}
