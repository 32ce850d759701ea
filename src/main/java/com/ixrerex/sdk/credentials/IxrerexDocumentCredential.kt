/*
 * Creates the scan part of a document credential from its configuration. setConfiguration picks
 * file upload or camera. isConfigured holds only once a mode is set and the data does not report a
 * missing document for the controller. createScanPart looks up the first document code and the
 * country from the controller's data, then builds a single file scan part or a manual camera scan
 * part.
 */
package com.ixrerex.sdk.credentials

import com.ixrerex.core.Controller
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.models.DocumentModel
import com.ixrerex.core.models.DocumentScanPartModel
import com.ixrerex.core.models.SettingsModel
import com.ixrerex.core.scanpart.JVisionScanPart
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.enums.IxrerexAcquireMode
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import ixrerex.core.DocumentCredentialModel
import ixrerex.core.SingleScanPart

/**
 * A document (e.g. a proof of address) that is photographed or uploaded as a file; the acquire
 * mode must be set before the scan part is created.
 */
class IxrerexDocumentCredential internal constructor(controller: Controller, data: DocumentCredentialModel) :
    IxrerexCredential(controller, data) {

    var acquireMode: IxrerexAcquireMode? = null
        private set

    override val defaultParts = listOf(IxrerexCredentialPart.DOCUMENT)

    /**
     * Checked by initScanPart, so creating a scan part before setConfiguration throws
     * IllegalStateException.
     */
    override val isConfigured: Boolean
        get() = acquireMode != null && !data.isMissingDocument(controller)

    fun setConfiguration(acquireMode: IxrerexAcquireMode) {
        this.acquireMode = acquireMode
    }

    override fun createScanPart(credentialPart: IxrerexCredentialPart, scanPartInterface: IxrerexScanPartInterface): ScanPart {
        // Only the first code is used; a null codes list, an empty list or a code with no matching
        // document throws here.
        val code = (data as DocumentCredentialModel).codes!!.first()
        val document = controller.dataManager.get(DocumentModel::class.java).findByCode(code)!!
        val country = controller.dataManager.get(SettingsModel::class.java).countryForIp
        // Any mode other than FILE takes the camera path in ScanMode.MANUAL.
        return if (acquireMode == IxrerexAcquireMode.FILE) {
            SingleScanPart(controller, this, DocumentScanPartModel(credentialPart, ScanMode.FILE, country, document), scanPartInterface)
        } else {
            JVisionScanPart(controller, this, listOf(DocumentScanPartModel(credentialPart, ScanMode.MANUAL, country, document)), scanPartInterface)
        }
    }
}
