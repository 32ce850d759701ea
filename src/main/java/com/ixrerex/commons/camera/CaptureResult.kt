/*
 * Which camera position took a capture. It is null until set, and again after ImageData.clear.
 */
package com.ixrerex.commons.camera

/** Which camera took a picture. */
interface CaptureResult {
    var cameraPosition: ImageData.CameraPosition?
}
