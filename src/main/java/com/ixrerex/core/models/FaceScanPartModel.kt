/*
 * Face scan part that adds optional liveness data and makes it part of both clearing and the
 * completion check.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.image.ImageState
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel
import com.ixrerex.sdk.enums.IxrerexCredentialPart

@PersistWith("FaceScanPartModel")
open class FaceScanPartModel(
    mode: ScanMode
) : ScanPartModel(IxrerexCredentialPart.FACE, mode) {

    var livenessData: LivenessDataModel? = null

    override fun clear() {
        super.clear()
        livenessData = null
    }

    /**
     * In FACE_MANUAL mode the part is complete only when the base check passes and liveness is
     * UPLOADED or SKIPPED; null liveness data counts as incomplete.
     */
    override fun isComplete(): Boolean {
        return when (mode) {
            ScanMode.FACE_MANUAL -> {
                super.isComplete()
                        && (livenessData?.state == ImageState.UPLOADED || livenessData?.state == ImageState.SKIPPED)
            }

            else -> super.isComplete()
        }
    }
}
