/*
 * Chooses the face scan part. It returns a JalleLorScanPart when the controller's data holds a
 * JallelorTokenModel. Otherwise it returns a JVisionScanPart on the front camera in manual face
 * mode, with liveness set from the controller.
 */
package com.ixrerex.sdk.credentials

import com.ixrerex.core.Controller
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.models.CredentialDataModel
import com.ixrerex.core.models.FaceScanPartModel
import com.ixrerex.core.models.JallelorTokenModel
import com.ixrerex.core.models.LivenessScanPartModel
import com.ixrerex.core.scanpart.JVisionScanPart
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.sdk.enums.IxrerexCameraFacing
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import ixrerex.jallelor.JalleLorScanPart

/** The user's face, taken with the front camera. */
class IxrerexFaceCredential internal constructor(controller: Controller, data: CredentialDataModel) :
    IxrerexCredential(controller, data) {

    override val defaultParts = listOf(IxrerexCredentialPart.FACE)

    override fun createScanPart(credentialPart: IxrerexCredentialPart, scanPartInterface: IxrerexScanPartInterface): ScanPart {
        // The token check comes first, so having that model always takes precedence over the front
        // camera scan.
        if (controller.dataManager.has(JallelorTokenModel::class.java)) return JalleLorScanPart(controller, this, FaceScanPartModel(ScanMode.FACE_JALLELOR), scanPartInterface)
        // The controller's liveness flag is read once, when the scan part is created.
        val model = LivenessScanPartModel(ScanMode.FACE_MANUAL).apply { isLivenessEnabled = controller.livenessEnabled }
        return JVisionScanPart(controller, this, listOf(model), scanPartInterface, IxrerexCameraFacing.FRONT)
    }
}
