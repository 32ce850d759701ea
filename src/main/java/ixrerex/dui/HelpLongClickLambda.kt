/*
 * After ten seconds, long-clicks the help button unless the scan step is SCAN_VIEW or a bottom
 * sheet is already set; cancelling during the wait skips it.
 */
package ixrerex.dui

import com.ixrerex.defaultui.view.IDScanFragment
import com.ixrerex.sdk.enums.IxrerexScanStep
import kotlinx.coroutines.delay

internal class HelpLongClickLambda(private val fragment: IDScanFragment) {
    suspend fun run() {
        delay(10 * 1000)
        if (fragment.ixrerexViewModel.scanStep.value != IxrerexScanStep.SCAN_VIEW && fragment.bottomSheet == null) {
            fragment.helpButton?.performLongClick()
        }
    }
}
