package norbevel.novi.sportsbook.utils.jobScheduler

import kotlin.math.abs

/**
 * *A base interface for jobs that can be used for a job scheduler*
 */
interface VelbetecJob:Comparable<VelbetecJob> {

	val pid: Int
	val priority: Int

	/**
	 * Callback through which the job reports its state to the scheduler.
	 */
	var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)?

	override fun compareTo(other: VelbetecJob): Int {
		// Returns 0 only when both priority and pid match; otherwise the larger absolute priority
		// sorts later, so -5 sorts after 3, and equal absolute priorities are ordered by priority,
		// then by pid.
		return if (priority == other.priority && pid == other.pid) 0
		else if (abs(priority) != abs(other.priority)) abs(priority).compareTo(abs(other.priority))
		else if (priority != other.priority) priority.compareTo(other.priority)
		else pid.compareTo(other.pid)
	}

	/**
	 * *This is a general **onJobStart()** function*:<br>
	 * * 1. Sets the [jobStateCallBack] callback
	 * * 2. Informs the scheduler that this job has started (`Pair(STATE_STARTED, this)`).
	 */
	fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
		// Stored before the started state is reported, so the scheduler may call jobFinished from
		// inside the callback.
		jobStateCallBackInst = jobStateCallBack
		jobStateCallBack.invoke(Pair(JobStateEnum.STATE_STARTED, this))
	}

	/**
	 * **This is a general** *onJobFinished()* **function which**
	 * * 1. **Informs the scheduler** that the job has finished
	 * * 2. **Clears** the state callback
	 */
	fun jobFinished(startNext: Boolean = true) {
		// A job that was never started, or has already finished, has no callback, so a second call
		// does nothing.
		if (jobStateCallBackInst == null) return
		val jse = if (startNext) JobStateEnum.STATE_FINISHED_START_NEXT else JobStateEnum.STATE_FINISHED

		Pair(jse, this).apply(jobStateCallBackInst!!::invoke)
		// Cleared after reporting, so the scheduler hears of each finish only once per start.
		jobStateCallBackInst = null
	}
}
