/*
 * Tracks one page from capture to upload, starting as NOT_CAPTURED with no decision.
 */
package com.ixrerex.core.data.image

import com.ixrerex.commons.camera.ImageData
import com.ixrerex.core.models.automation.AutomationModel
import java.io.Serializable

/** One page of a scan part: its picture, where it stands and the server's decision on it. */
class ImageResult : Serializable {
    val imageData = ImageData()
    var state: ImageState = ImageState.NOT_CAPTURED
    var automationModel: AutomationModel? = null

    /**
     * A skipped page counts as having an image even though it holds no picture.
     */
    val hasImage: Boolean
        get() = imageData.hasPath || state == ImageState.SKIPPED

    /**
     * A captured page is not complete until it is uploaded.
     */
    fun isComplete(): Boolean = state == ImageState.UPLOADED || state == ImageState.SKIPPED
}
