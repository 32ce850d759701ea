/*
 * Turns each CameraX analysis image into a Frame. It copies the manager's metadata and fills in
 * that frame's ISO, shutter speed, size, rotation, time and flash state. It then flattens the
 * image to NV21 bytes, hands the Frame to the callback and closes the proxy.
 */
package ixrerex.camerax

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.camerax.utils.nv21Bytes
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log

class FrameAnalyzer(
    val manager: CameraXManager,
    val cameraCallback: CameraCallbackInterface
) : ImageAnalysis.Analyzer {

    override fun analyze(imageProxy: ImageProxy) {
        // Fields are written on the copy, not on manager.frameMetadata.
        val frameMetadata = manager.frameMetadata.deepCopy()
        frameMetadata.iso = manager.iso
        frameMetadata.shutterSpeed = manager.shutterSpeedInNs
        frameMetadata.size.width = imageProxy.width
        frameMetadata.size.height = imageProxy.height
        frameMetadata.rotation = imageProxy.imageInfo.rotationDegrees
        // Wall-clock time taken at analysis, not the image's own timestamp.
        frameMetadata.timestamp = System.currentTimeMillis()
        frameMetadata.isFlashOn = manager.isFlashOn

        val startTime = System.currentTimeMillis()
        val data = imageProxy.nv21Bytes
        Log.v("CameraXManager", "Flattening YUV bytes took ${System.currentTimeMillis() - startTime} ms")

        // no preprocessing of the data
        cameraCallback.onPreviewFrame(Frame(data, frameMetadata))

        // CameraX sends no further analysis frames until this proxy is closed, so closing only
        // after the callback returns holds the pipeline for the callback's whole run.
        imageProxy.close()
    }
}
