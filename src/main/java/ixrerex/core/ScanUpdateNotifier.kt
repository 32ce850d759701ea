/*
 * Internal callback object that delivers a scan update together with its optional data to the scan
 * part's listener interface.
 */
package ixrerex.core

import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.enums.IxrerexScanUpdate

internal class ScanUpdateNotifier(private val scanPart: ScanPart, private val scanUpdate: IxrerexScanUpdate, private val updateData: Any?) : () -> Unit {

    override fun invoke() {
        scanPart.scanPartInterface.onUpdate(scanUpdate, updateData)
    }

}
