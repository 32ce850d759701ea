/*
 * Holds a liveness capture's scan mode, frames, pass result and image state, and is tagged for
 * persistence as LivenessDataModel.
 */
package com.ixrerex.core.extraction.liveness.extraction

import com.ixrerex.commons.PersistWith
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.image.ImageState
import com.ixrerex.core.model.StaticModel

@PersistWith("LivenessDataModel")
class LivenessDataModel : StaticModel {

    var type: ScanMode? = null
    var frames: Array<ImageData>? = null
    var isPassed: Boolean? = null
    var state: ImageState = ImageState.NOT_CAPTURED
        set(value) {
            // A disallowed transition is silently ignored, so the old state stays.
            if (field.canTransitionTo(value)) {
                field = value
            }
        }
}
