/*
 * The contract shared by camera implementations. setup attaches the preview to a CameraScanView
 * and stores the callback. The preview, capture, focus, flash and facing calls then drive the
 * camera, and destroy ends it. Events come back through CameraCallbackInterface. The mutable
 * properties are state that the implementation and its helpers read and write.
 */
package com.ixrerex.commons.camera

import android.content.Context
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.views.CameraScanView
import com.ixrerex.sdk.enums.IxrerexCameraFacing

/** A camera that shows its preview in a [CameraScanView] and feeds frames to a callback. */
interface CameraManagerInterface {
    val hasHighResolutionSupport: Boolean
    var isFrontFacing: Boolean
    var cameraCallback: CameraCallbackInterface?
    val version: String
    var rotationManager: DeviceRotationManager
    var previewSize: Size
    var requestedSize: Size?
    var cameraSettings: CameraSettings
    var enableFlashOnStart: Boolean
    var isPausePreview: Boolean
    var focusing: Boolean
    var frameMetadata: Frame.Metadata
    val hasMultipleCameras: Boolean
    val isFlashOn: Boolean
    val isFlashSupported: Boolean

    fun setup(context: Context, scanView: CameraScanView, cameraCallback: CameraCallbackInterface)
    fun startPreview()
    fun stopPreview(pause: Boolean)
    fun captureImage()
    fun changeCamera()
    fun destroy()
    fun fillImageData(imageData: ImageData)
    fun reinitCamera()
    fun requestFocus(x: Int, y: Int)
    fun setCameraFacing(facing: IxrerexCameraFacing)
    fun setCameraFacing(frontFacing: Boolean)
    fun setFlash(turnFlashOn: Boolean)

    companion object {
        // Sizes as width by height: full HD and 4K UHD.
        val FHD_CAMERA_RESOLUTION = Size(1920, 1080)
        val UHD_CAMERA_RESOLUTION = Size(3840, 2160)
    }
}
