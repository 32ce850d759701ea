/*
 * Operations a scheduler offers for adding, removing, interrupting, reordering and firing jobs.
 */
package norbevel.novi.sportsbook.utils.jobScheduler

interface VelbetecJobScheduler {
	fun deleteJob(job: VelbetecJob)
	fun insertJob(job: VelbetecJob)
	fun fireJobs()
	fun reorderJob()
	fun interruptJob(job: VelbetecJob)
}
