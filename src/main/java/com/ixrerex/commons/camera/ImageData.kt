/*
 * Adds screen orientation, size and upload metadata to a camera file.
 */
package com.ixrerex.commons.camera

import org.json.JSONObject

/** A picture of a scan with the camera and screen state it was taken in. */
open class ImageData : CameraFileData() {
    enum class CameraPosition { FRONT, BACK }

    var orientationMode: Int = 0
    val size: Size = Size(0, 0)
    var metadata: ImageMetadata? = null

    /** Metadata sent with the upload of this picture. */
    val uploadMetadata: JSONObject?
        get() = metadata?.asJson()

    /**
     * super.clear deletes the file first. size is a val, so it is reset in place. orientationMode
     * is kept.
     */
    override fun clear() {
        super.clear()
        size.width = 0
        size.height = 0
        metadata = null
        cameraPosition = null
    }
}
