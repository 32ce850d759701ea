/*
 * An upload file that also records which camera position took it.
 */
package com.ixrerex.commons.camera

/** An upload file that a camera took. */
open class CameraFileData : UploadFileData(), CaptureResult {
    override var cameraPosition: ImageData.CameraPosition? = null
}
