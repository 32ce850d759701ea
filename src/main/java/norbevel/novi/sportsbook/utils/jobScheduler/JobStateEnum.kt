/*
 * Lifecycle states a job reports to its scheduler through its callback.
 */
package norbevel.novi.sportsbook.utils.jobScheduler

enum class JobStateEnum{
	STATE_STARTED,
	STATE_FINISHED_START_NEXT,
	STATE_FINISHED,
	STATE_PAUSED
}
