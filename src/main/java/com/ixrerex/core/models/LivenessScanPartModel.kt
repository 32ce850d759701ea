/*
 * Face scan part with a liveness switch whose image state is mirrored into the liveness data.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.image.ImageState

@PersistWith("LivenessScanPartModel")
open class LivenessScanPartModel(
    mode: ScanMode
) : FaceScanPartModel(mode) {

    var isLivenessEnabled = true

    override var imageState: ImageState = ImageState.NOT_CAPTURED
        set(value) {
            field = value
            // Skipped when livenessData is null, so data assigned later keeps its own state.
            livenessData?.state = value
        }
}
