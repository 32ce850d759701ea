/*
 * Turns a captured image into a Frame for the manager's callback on the main thread. The metadata
 * copy takes the image's size and rotation plus the current flash state, and the bytes come from
 * the image's single plane. A failed capture is logged and delivered as null.
 */
package ixrerex.camerax

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.camerax.utils.singlePlaneByteArray
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Hands the picture CameraX took (JPEG) to the manager's callback as a frame. */
class PictureCallback(private val manager: CameraXManager) : ImageCapture.OnImageCapturedCallback() {
    override fun onCaptureSuccess(image: ImageProxy) {
        val metadata = manager.frameMetadata.deepCopy().apply {
            size.width = image.width
            size.height = image.height
            rotation = image.imageInfo.rotationDegrees
            isFlashOn = manager.isFlashOn
        }
        val frame = Frame(image.singlePlaneByteArray, metadata)
        // Closing hands the image back to CameraX, and happens only after its bytes were read into
        // the frame.
        image.close()
        // A null cameraCallback drops the frame.
        CoroutineScope(Dispatchers.Main).launch { manager.cameraCallback?.onCaptureFrame(frame) }
    }

    override fun onError(exception: ImageCaptureException) {
        Log.e("CameraXManager", "Capture failed", exception)
        CoroutineScope(Dispatchers.Main).launch { manager.cameraCallback?.onCaptureFrame(null) }
    }
}
