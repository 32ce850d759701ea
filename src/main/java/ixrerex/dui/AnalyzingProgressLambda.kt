/*
 * Waits 1.5 seconds, then sets the liveness fragment's progress text to the analyzing-biometric
 * string; cancelling during the wait skips the update.
 */
package ixrerex.dui

import com.ixrerex.defaultui.R
import com.ixrerex.defaultui.view.LivenessScanFragment
import kotlinx.coroutines.delay

internal class AnalyzingProgressLambda(private val fragment: LivenessScanFragment) {
    suspend fun run() {
        delay(1500)
        fragment.progressText =
            fragment.resources.getString(R.string.ixrerex_analyzing_biometric)
    }
}
