/*
 * Callback object that forwards a scan step and its optional data to the scan part's listener
 * interface.
 */
package ixrerex.core

import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.enums.IxrerexScanStep

internal class ScanStepRunnable(private val scanPart: ScanPart, private val scanStep: IxrerexScanStep, private val stepData: Any?) : () -> Unit {

    override fun invoke() {
        scanPart.scanPartInterface.onScanStep(scanStep, stepData)
    }

}
