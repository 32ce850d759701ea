/*
 * Suspends for two seconds, then finishes the activity; cancelling the coroutine during the wait
 * skips the finish.
 */
package ixrerex.dui

import com.ixrerex.defaultui.IxrerexActivity
import kotlinx.coroutines.delay

internal class DelayedFinishAction(private val activity: IxrerexActivity) {
    suspend operator fun invoke() {
        delay(2000L)
        activity.finish()
    }
}
