/*
 * Suspend action that waits 2000 ms, then tells the shared FairJobScheduler instance to fire its
 * jobs.
 */
package norbevel.novi.sportsbook.fragments

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import novi.norbevel.library.JobManager.FairJobScheduler

class DelayedJobFirer : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the calling coroutine is cancelled during this delay, the jobs are not fired.
        delay(2000)
        FairJobScheduler.shared.fireJobs()
    }
}
