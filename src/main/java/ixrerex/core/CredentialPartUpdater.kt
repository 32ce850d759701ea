/*
 * Attaches a scan part to a credential by making it both the current and active part, then copying
 * that part's credential part into the credential's data.
 */
package ixrerex.core

import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.scanpart.IxrerexScanPart

internal class CredentialPartUpdater(private val credential: IxrerexCredential) : (IxrerexScanPart) -> Unit {

    override fun invoke(scanPart: IxrerexScanPart) {
        credential.currentScanPart = scanPart
        credential.activeScanPart = credential.currentScanPart
        credential.data.credentialPart = credential.activeScanPart?.scanPart?.scanPartModel?.credentialPart
    }

}
