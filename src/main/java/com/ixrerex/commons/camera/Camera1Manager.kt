/*
 * Drives a camera through the legacy android.hardware.Camera API behind CameraManagerInterface.
 * setup adds a TextureView to the scan view. When its surface appears, a PreviewRestartTask is
 * posted to a private HandlerThread. Surface loss, facing changes, reinitCamera and destroy post a
 * CameraReleaser to the same thread. Camera work runs there while holding lock, and frames and
 * events reach cameraCallback only through posts to the main thread.
 */
package com.ixrerex.commons.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Handler
import android.os.HandlerThread
import android.view.TextureView
import android.widget.RelativeLayout
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.views.CameraScanView
import com.ixrerex.sdk.enums.IxrerexCameraFacing
import ixrerex.core.CameraReleaser
import ixrerex.core.PreviewRestartTask

/**
 * Camera on the legacy android.hardware.Camera API, for devices (and hosts) without CameraX.
 * The camera is opened and driven on its own thread, under [lock].
 */
@Suppress("DEPRECATION")
class Camera1Manager : CameraManagerInterface, TextureView.SurfaceTextureListener {

    /**
     * Monitor for every access to camera and cameraParameters. The flash getters take it too,
     * which works inside the synchronized blocks because JVM monitors are reentrant.
     */
    @JvmField
    val lock = Any()

    @JvmField
    var camera: Camera? = null

    /**
     * Parameters last read in setupCamera. The flash getters and setFlash work on this cached
     * object, and setFlash writes it back to the camera.
     */
    @JvmField
    var cameraParameters: Camera.Parameters? = null

    /**
     * Started at construction. destroy quits it, and posts to cameraHandler after that no longer
     * run.
     */
    private val thread = HandlerThread("Camera1Manager").apply { start() }
    private val cameraHandler = Handler(thread.looper)
    private val mainHandler = Handler(android.os.Looper.getMainLooper())

    override val hasHighResolutionSupport = false
    override var isFrontFacing = false
    override var cameraCallback: CameraCallbackInterface? = null
    override val version: String = "4.11.0 (1)"
    override var rotationManager = DeviceRotationManager()
    override var previewSize = Size(0, 0)
    override var requestedSize: Size? = null
    override var cameraSettings = CameraSettings()
    override var enableFlashOnStart = false
    override var isPausePreview = false
    override var focusing = false
    override var frameMetadata = Frame.Metadata()

    override val hasMultipleCameras: Boolean
        get() = Camera.getNumberOfCameras() > 1

    override val isFlashOn: Boolean
        get() = synchronized(lock) { cameraParameters?.flashMode == Camera.Parameters.FLASH_MODE_TORCH }

    override val isFlashSupported: Boolean
        get() = synchronized(lock) {
            cameraParameters?.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true
        }

    override fun setup(context: Context, scanView: CameraScanView, cameraCallback: CameraCallbackInterface) {
        this.cameraCallback = cameraCallback
        rotationManager.context = context
        val textureView = TextureView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            surfaceTextureListener = this@Camera1Manager
        }
        // Index 0 puts the preview beneath the scan view's other children.
        scanView.addView(textureView, 0)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        cameraSettings.setSurface(Size(width, height))
        // Facing and display rotation are read when the surface event arrives and passed to the
        // task, so a later change of isFrontFacing only takes effect at the next surface event.
        cameraHandler.post(PreviewRestartTask(this, surface, width, height, isFrontFacing, rotationManager.displayRotation))
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // A size change repeats the whole setup with the new size.
        onSurfaceTextureAvailable(surface, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        cameraHandler.post(CameraReleaser(this))
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}

    /** Opens the camera of the wanted facing and shows its preview on [surfaceTexture]. */
    fun setupCamera(surfaceTexture: SurfaceTexture, width: Int, height: Int, frontFacing: Boolean, rotation: Int) {
        synchronized(lock) {
            try {
                // Stops any running preview first. An open camera is kept, and a camera is only
                // opened while camera is null, so the facing changes only after camera has been
                // set back to null.
                camera?.stopPreview()
                if (camera == null) {
                    val facing = if (frontFacing) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
                    // Picks the first camera whose facing matches. With none matching, id 0 is
                    // used.
                    val id = (0 until Camera.getNumberOfCameras()).firstOrNull { index ->
                        Camera.CameraInfo().also { Camera.getCameraInfo(index, it) }.facing == facing
                    } ?: 0
                    camera = Camera.open(id)
                }
                val camera = camera ?: throw IllegalStateException("No camera")
                val parameters = camera.parameters
                // A null preview size keeps the previous previewSize.
                parameters.previewSize?.let { previewSize = Size(it.width, it.height) }
                cameraParameters = parameters
                val portrait = rotationManager.isScreenPortrait
                cameraSettings.setPreview(if (portrait) previewSize.flip() else previewSize.copy())
                cameraSettings.setScaledPreview(Size(width, height))
                cameraSettings.setFrontFacing(frontFacing)
                cameraSettings.setHasFlash(isFlashSupported)
                val degrees = rotation * 90
                // rotation is a Surface.ROTATION_* index, so degrees runs from 0 to 270. With
                // ROTATION_90, degrees is 90: the back camera gives (90 - 90 + 360) % 360 = 0 and
                // the front camera gives (360 - 180) % 360 = 180. With ROTATION_0 they give 90 and
                // 270.
                frameMetadata.orientation = if (frontFacing) (360 - (90 + degrees) % 360) % 360 else (90 - degrees + 360) % 360
                frameMetadata.imageFormat = ImageFormat.NV21
                frameMetadata.isPortrait = portrait
                camera.setPreviewTexture(surfaceTexture)
                // Runs for every preview frame. Each frame gets metadata from deepCopy carrying
                // the current preview size, orientation and flash state. A null buffer posts
                // nothing.
                camera.setPreviewCallback { data, _ ->
                    val metadata = frameMetadata.deepCopy().apply {
                        size = Size(previewSize.width, previewSize.height)
                        this.rotation = frameMetadata.orientation
                        isFlashOn = this@Camera1Manager.isFlashOn
                    }
                    data?.let { bytes -> mainHandler.post { cameraCallback?.onPreviewFrame(Frame(bytes, metadata)) } }
                }
                // Posted only after the texture and frame callback are set. An exception anywhere
                // above skips this and posts onCameraError instead.
                mainHandler.post {
                    cameraCallback?.onCameraAvailable(isFlashSupported)
                    cameraCallback?.onPreviewAvailable(cameraSettings)
                }
            } catch (e: Exception) {
                Log.e("Camera1Manager", "Camera setup failed", e)
                mainHandler.post { cameraCallback?.onCameraError(e) }
            }
        }
    }

    override fun startPreview() {
        // isPausePreview changes at once on the caller's thread, while the camera call runs later
        // on the camera thread. stopPreview posts onStopPreview only after the camera has stopped.
        isPausePreview = false
        cameraHandler.post { synchronized(lock) { camera?.startPreview() } }
    }

    override fun stopPreview(pause: Boolean) {
        isPausePreview = pause
        cameraHandler.post {
            synchronized(lock) { camera?.stopPreview() }
            mainHandler.post { cameraCallback?.onStopPreview() }
        }
    }

    override fun captureImage() {
        cameraHandler.post {
            synchronized(lock) {
                // Metadata is taken when the task runs, not when captureImage is called. With no
                // open camera, nothing is posted.
                val metadata = frameMetadata.deepCopy().apply { isFlashOn = this@Camera1Manager.isFlashOn }
                camera?.takePicture(null, null) { data, _ ->
                    mainHandler.post { cameraCallback?.onCaptureFrame(data?.let { Frame(it, metadata) }) }
                }
            }
        }
    }

    override fun changeCamera() = setCameraFacing(!isFrontFacing)

    override fun destroy() {
        // quitSafely still runs messages that are already queued, so this CameraReleaser runs
        // before the thread ends. cameraCallback is cleared at once, so main-thread posts that run
        // later find null and do nothing.
        cameraHandler.post(CameraReleaser(this))
        thread.quitSafely()
        cameraCallback = null
    }

    override fun fillImageData(imageData: ImageData) {
        imageData.cameraPosition = if (isFrontFacing) ImageData.CameraPosition.FRONT else ImageData.CameraPosition.BACK
        imageData.orientationMode = rotationManager.screenOrientation
    }

    override fun reinitCamera() {
        cameraHandler.post(CameraReleaser(this))
    }

    override fun requestFocus(x: Int, y: Int) {
        cameraHandler.post {
            synchronized(lock) {
                // focusing stays true until the autoFocus callback runs. If autoFocus throws, it
                // is cleared at once.
                focusing = true
                try {
                    camera?.autoFocus { _, _ -> focusing = false }
                } catch (e: Exception) {
                    focusing = false
                }
            }
        }
    }

    override fun setCameraFacing(facing: IxrerexCameraFacing) = setCameraFacing(facing == IxrerexCameraFacing.FRONT)

    override fun setCameraFacing(frontFacing: Boolean) {
        // The same facing does nothing. Otherwise the flag flips at once and a CameraReleaser is
        // posted. The new facing reaches setupCamera through the next PreviewRestartTask.
        if (isFrontFacing == frontFacing) return
        isFrontFacing = frontFacing
        cameraHandler.post(CameraReleaser(this))
    }

    override fun setFlash(turnFlashOn: Boolean) {
        cameraHandler.post {
            synchronized(lock) {
                // Does nothing before setupCamera has stored parameters, or when torch mode is
                // unsupported.
                val parameters = cameraParameters ?: return@synchronized
                if (!isFlashSupported) return@synchronized
                parameters.flashMode = if (turnFlashOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
                camera?.parameters = parameters
            }
        }
    }
}
