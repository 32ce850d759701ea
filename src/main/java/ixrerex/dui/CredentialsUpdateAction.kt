/*
 * Copies a credentials update into the view model: the controller, the credential list, the
 * current credential and the scan part.
 */
package ixrerex.dui

import com.ixrerex.sdk.controller.IxrerexController
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.scanpart.IxrerexScanPart

/**
 * Listener for credentials update.
 */
internal class CredentialsUpdateAction(
        private val viewModel: IxrerexViewModel
) : (IxrerexController, List<IxrerexCredential?>, IxrerexCredential?, IxrerexScanPart?) -> Unit {

    override fun invoke(
            controller: IxrerexController,
            credentials: List<IxrerexCredential?>,
            currentCredential: IxrerexCredential?,
            scanPart: IxrerexScanPart?
    ) {
        viewModel.controller = controller
        viewModel.credentials = credentials
        viewModel.currentCredential = currentCredential
        // Only the scan part update runs under the view model's lock, so code holding that lock
        // sees it whole; the other three fields are set without the lock.
        synchronized(viewModel.lock) { viewModel.updateScanPart(scanPart) }
    }
}
