/*
 * Implements the camera manager contract on CameraX. setup adds a PreviewView and a hidden
 * ImageView to the scan view, then runs initCamera on the single executor, which starts the
 * provider with an InitCallback bound to this manager. bindUseCases builds the preview, analysis
 * and capture use cases and binds them to lifecycleHandler; initPreview then derives surface
 * scaling and frame orientation and reports them through cameraCallback. startPreview, stopPreview
 * and destroy only move the lifecycle state (posted on its main scope), which starts or stops the
 * bound use cases. Every cameraCallback notification is posted through mainScope.launch, while
 * cameraAccessLock is held around flash access, initCamera and initPreview.
 */
package com.ixrerex.camerax

import android.content.Context
import android.graphics.ImageFormat
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.CameraCallbackInterface
import com.ixrerex.commons.camera.CameraManagerInterface
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.core.plugins.Plugin
import com.ixrerex.core.views.CameraScanView
import com.ixrerex.sdk.enums.IxrerexCameraFacing
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import ixrerex.camerax.LifecycleOwnerImpl
import ixrerex.camerax.CameraBinding
import ixrerex.camerax.CameraHandle
import ixrerex.camerax.CameraXCallback
import ixrerex.camerax.CameraXMarker
import ixrerex.camerax.CaptureCallback
import ixrerex.camerax.PreviewFreezeController
import ixrerex.camerax.RequestFocusReference
import ixrerex.camerax.FrameAnalyzer
import ixrerex.camerax.InitCallback
import ixrerex.camerax.LifecycleProvider
import ixrerex.camerax.PictureCallback
import ixrerex.camerax.CameraXProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Default [CameraManagerInterface] implementation that relies on AndroidX CameraX.
 */
class CameraXManager
constructor(
    private val mainScope: CoroutineScope = CoroutineScope(Dispatchers.Main),
    @JvmField val cameraProvider: CameraXMarker = CameraXProvider(),
    private var lifecycleHandler: LifecycleProvider = LifecycleOwnerImpl(mainScope),
    private val cameraUi: CameraXCallback = PreviewFreezeController(),
    private var executor: Executor = Executors.newSingleThreadExecutor(),
) : CameraManagerInterface, Plugin {

    // Casts the injected marker to CameraXProvider, so any other CameraXMarker implementation
    // fails here with ClassCastException; it is null after destroy clears the provider.
    private val cameraX: ProcessCameraProvider?
        get() = (cameraProvider as CameraXProvider).provider

    // Same cast rule: the constructor accepts any LifecycleProvider, but every use here requires a
    // LifecycleOwnerImpl.
    private val lifecycle: LifecycleOwnerImpl
        get() = lifecycleHandler as LifecycleOwnerImpl

    // Replaced on every bindUseCases.
    private var preview: Preview? = null

    private var imageCapture: ImageCapture? = null

    // Set to null by unbindUseCases, so updateCameraSettings skips the preview size update until
    // the next bind.
    private var imageAnalysis: ImageAnalysis? = null

    // Current binding, swapped in bindUseCases and cleared in destroy; null means no camera is
    // bound and flash, focus and initPreview do nothing.
    private var camera: CameraHandle? = null

    // Set by setup and cleared by destroy; initCamera does nothing while it is null, so
    // reinitCamera after destroy has no effect until setup runs again.
    private var context: Context? = null

    @JvmField
    var iso: Int = 0

    @JvmField
    var shutterSpeedInNs: Long = 0L

    // Written only by the capture resolution filter, when CameraX evaluates it during binding, so
    // it stays false until a bind has happened.
    override var hasHighResolutionSupport = false
        private set

    override var isFrontFacing = false

    override var cameraCallback: CameraCallbackInterface? = null

    override val version: String = "4.11.0 (1)"

    override var rotationManager: DeviceRotationManager = DeviceRotationManager()

    // Mutated in place by updateCameraSettings from the analysis resolution; stays 0x0 until then.
    override var previewSize: Size = Size(0, 0)

    // Null makes previewResolutionSelector target the FHD constant; destroy resets it.
    override var requestedSize: Size? = null

    // Settings
    override var cameraSettings = CameraSettings()

    // Configuration flags
    override var enableFlashOnStart = false
    // While true, requestFocus and camera switching are ignored; stopPreview sets it from its
    // argument and startPreview clears it.
    override var isPausePreview = false
    override var focusing = false
    // Filled in place by initPreview with orientation, format and portrait flag.
    override var frameMetadata = Frame.Metadata()

    private val cameraAccessLock = Object()

    // Registered on the bound camera's state in bindUseCases and removed before rebinding and in
    // destroy, so only one camera is observed at a time. Reaching OPEN calls scheduleHide, the
    // counterpart of the freeze() done when switching cameras; any error is logged to analytics as
    // "type|error" and reported as a generic exception on the main scope.
    private val stateObserver = Observer<CameraState> {
        if (it.type == CameraState.Type.OPEN) {
            (cameraUi as PreviewFreezeController).scheduleHide()
        }
        it.error?.let { error ->
            val info = MetaInfo()
            info.put("additionalData", "${it.type}|$error")
            Analytics.add(MobileEvents.misc("cameraXError", info))
            mainScope.launch {
                cameraCallback?.onCameraError(IllegalStateException("Camera state error"))
            }
        }
    }

    override fun captureImage() {
        // Does nothing when no capture use case is bound; the result is delivered to
        // PictureCallback on the executor thread.
        imageCapture?.takePicture(executor, PictureCallback(this@CameraXManager))
    }

    override fun changeCamera() {
        setCameraFacing(!isFrontFacing)
    }

    override fun destroy() {
        // The DESTROYED state is set asynchronously on the main scope, while the unbinding below
        // runs immediately on the calling thread.
        lifecycle.mainScope.launch {
            lifecycle.registry.currentState = Lifecycle.State.DESTROYED
        }
        unbindUseCases()

        val ui = cameraUi as PreviewFreezeController
        ui.scheduleHide()
        isPausePreview = false
        requestedSize = null
        context = null
        ui.previewView?.apply {
            setOnClickListener(null)
            setOnTouchListener(null)
        }
        ui.previewView = null

        // The observer is removed before camera is cleared, because the handle is needed to reach
        // its state LiveData.
        camera?.let {
            (it as CameraBinding).camera?.cameraInfo?.cameraState?.removeObserver(stateObserver)
        }
        camera = null

        (cameraProvider as CameraXProvider).apply {
            // After this cameraX is null, so hasMultipleCameras reports false and unbindUseCases
            // only clears the analyzer.
            provider?.unbindAll()
            provider = null
        }
    }

    override fun fillImageData(imageData: ImageData) {
        imageData.cameraPosition =
            if (isFrontFacing) ImageData.CameraPosition.FRONT else ImageData.CameraPosition.BACK
        imageData.orientationMode = rotationManager.screenOrientation
    }

    // True only when the provider lists more than one camera; false while no provider exists.
    override val hasMultipleCameras: Boolean
        get() = cameraX?.availableCameraInfos?.let {
            it.size > 1
        } ?: false

    override val isFlashOn: Boolean
        get() = synchronized(cameraAccessLock) {
            camera?.let { (it as CameraBinding).isFlashOn } ?: false
        }

    override val isFlashSupported: Boolean
        get() = synchronized(cameraAccessLock) {
            camera?.let { (it as CameraBinding).camera?.cameraInfo?.hasFlashUnit() } ?: false
        }

    // Runs on the same single executor as setup, so it cannot overlap a pending initialization.
    override fun reinitCamera() {
        executor.execute {
            initCamera()
        }
    }

    // x and y are in preview surface coordinates; the factory normalizes them by the surface size,
    // so on a 1080x1920 surface a tap at (540, 960) becomes the point (0.5, 0.5).
    override fun requestFocus(x: Int, y: Int) {
        if (!isPausePreview) {
            Log.d("CameraXManager", "Focus requested on $x $y!")
            // The surface size is filled only by updateCameraSettings, so focus requests before
            // initPreview has run are dropped.
            if (cameraSettings.surface.isEmpty()) {
                return
            }

            camera?.let { handle ->
                val width = cameraSettings.surface.width
                val height = cameraSettings.surface.height

                val factory = SurfaceOrientedMeteringPointFactory(
                    width.toFloat(), height.toFloat()
                )
                val meteringPoint = factory.createPoint(x.toFloat(), y.toFloat())
                try {
                    with((handle as CameraBinding).camera?.cameraControl) {
                        // FLAG_AF limits the action to autofocus; exposure and white balance
                        // regions are not set.
                        val afAction = FocusMeteringAction.Builder(
                            meteringPoint,
                            FocusMeteringAction.FLAG_AF,
                        ).apply {
                            // Without auto cancel the focus stays locked on this point until
                            // another focus action replaces it.
                            disableAutoCancel()
                        }
                        this?.startFocusAndMetering(afAction.build())
                    }
                } catch (e: CameraInfoUnavailableException) {
                    Log.w("DefaultCameraX", "Cannot access camera", e)
                }
            }
        }
    }

    override fun setCameraFacing(facing: IxrerexCameraFacing) {
        setCameraFacing(facing == IxrerexCameraFacing.FRONT)
    }

    override fun setCameraFacing(frontFacing: Boolean) {
        // The front camera is only used when the provider reports one
        isFrontFacing = if (frontFacing) {
            // When the provider is still null the front camera is chosen without checking that one
            // exists.
            cameraX?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: true
        } else {
            false
        }
        // When paused, unbound or not yet STARTED only the flag changes, and the new facing takes
        // effect at the next bind.
        if (!isPausePreview && camera != null &&
            lifecycle.registry.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) {
            try {
                (cameraUi as PreviewFreezeController).freeze()
                setFlash(false)
                val lensFacing =
                    if (!isFrontFacing) CameraSelector.LENS_FACING_BACK else CameraSelector.LENS_FACING_FRONT
                bindUseCases(lensFacing)
                initPreview(lensFacing)
            } catch (e: Exception) {
                Log.printStackTrace(e)
            }
        }
    }

    override fun setFlash(turnFlashOn: Boolean) {
        Log.i("CameraXManager", "Flash is turned on: $turnFlashOn")
        synchronized(cameraAccessLock) {
            // The torch request goes through the binding on the executor; with no camera bound
            // nothing happens.
            camera?.let { (it as CameraBinding).setTorch(turnFlashOn, executor) }
        }
    }

    override fun setup(
        context: Context,
        scanView: CameraScanView,
        cameraCallback: CameraCallbackInterface,
    ) {
        Log.d("CameraXManager", "Setting up CameraXManager")
        this.context = context
        // CREATED only; the lifecycle reaches RESUMED in startPreview, which is what lets the
        // bound use cases run.
        lifecycle.mainScope.launch {
            lifecycle.registry.currentState = Lifecycle.State.CREATED
        }

        val ui = cameraUi as PreviewFreezeController
        val freezeView = ImageView(context).apply {
            visibility = View.GONE
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        }
        ui.freezeView = freezeView

        val previewView = PreviewView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            setOnClickListener(ui)
            setOnTouchListener(ui)
        }
        ui.previewView = previewView

        // Index 0 puts the preview at the bottom and index 1 places the freeze image above it, so
        // a frozen frame can cover the live preview.
        scanView.addView(previewView, 0)
        scanView.addView(freezeView, 1)
        scanView.postInvalidate()
        // Taps on the preview reach requestFocus through this reference.
        ui.pointCallback = RequestFocusReference(this@CameraXManager)

        this.cameraCallback = cameraCallback
        // Provider initialization runs off the main thread, after the views and callback are in
        // place.
        executor.execute {
            initCamera()
        }
    }

    override fun startPreview() {
        synchronized(cameraAccessLock) {
            Log.i("CameraXManager", "Starting preview")
            isPausePreview = false
            lifecycle.mainScope.launch {
                // RESUMED lets the use cases bound to lifecycleHandler run.
                lifecycle.registry.currentState = Lifecycle.State.RESUMED
            }
        }
    }

    override fun stopPreview(pause: Boolean) {
        Log.i("CameraXManager", "Stopping preview")
        setFlash(false)
        // Dropping back to CREATED stops the use cases without unbinding them, so startPreview can
        // resume them.
        lifecycle.mainScope.launch {
            lifecycle.registry.currentState = Lifecycle.State.CREATED
        }
        isPausePreview = pause
    }

    // Must run after the provider is available; with a null provider the camera handle becomes
    // null and no error is reported.
    fun bindUseCases(lensFacing: Int) {
        // We unbind all use cases before trying to rebind them.
        unbindUseCases()
        val cameraProvider = cameraX
        // The selector determines our camera.
        val cameraSelector =
            CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val captureCallback = CaptureCallback(this)
        preview =
            Preview.Builder()
                .apply {
                    Camera2Interop.Extender(this).setSessionCaptureCallback(captureCallback)
                }
                .setResolutionSelector(previewResolutionSelector)
                .build()
        (cameraUi as PreviewFreezeController).previewView?.surfaceProvider?.let {
            preview?.setSurfaceProvider(it)
        }
        // Uses the same selector as the preview so analysis frames share its aspect ratio;
        // KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy.
        imageAnalysis =
            ImageAnalysis.Builder()
                .setResolutionSelector(previewResolutionSelector)
                .setOutputImageFormat(androidImageFormat)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build()

        // trying to take high res photo if possible
        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setResolutionSelector(captureResolutionSelector)
            .setFlashMode(if (enableFlashOnStart) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
            .build()

        // The analyzer is attached only when a callback exists; without one the analysis use case
        // is bound but never delivers frames.
        cameraCallback?.apply {
            imageAnalysis?.setAnalyzer(executor, FrameAnalyzer(this@CameraXManager, this))
        }

        try {
            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo.
            val boundCamera = cameraProvider?.bindToLifecycle(
                lifecycleHandler,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis
            )?.let {
                CameraBinding(it)
            }
            // The old observer is removed before the new camera is assigned, so state errors from
            // a released camera are not reported.
            camera?.let {
                (it as CameraBinding).camera?.cameraInfo?.cameraState?.removeObserver(stateObserver)
            }
            boundCamera?.camera?.cameraInfo?.cameraState?.observe(
                lifecycleHandler,
                stateObserver
            )
            camera = boundCamera

            mainScope.launch {
                // isFlashSupported is read inside the coroutine, after camera has been replaced.
                cameraCallback?.onCameraAvailable(isFlashSupported)
            }
        } catch (e: Exception) {
            Log.e("CameraXManager", "Use case binding failed $e")
            mainScope.launch {
                cameraCallback?.onCameraError(IllegalStateException("Use case binding failed"))
            }
        }
    }

    private val androidImageFormat: Int
        get() = ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888

    // The filter has a side effect: it records whether the exact UHD size is supported, then keeps
    // only sizes whose width/height quotient equals the UHD ratio by exact float comparison. The
    // strategy then prefers the closest size at or below UHD and otherwise the closest above.
    private val captureResolutionSelector: ResolutionSelector
        get() = ResolutionSelector.Builder()
            .setResolutionFilter { supportedSizes, _ ->
                hasHighResolutionSupport = supportedSizes.any {
                    it.width == CameraManagerInterface.UHD_CAMERA_RESOLUTION.width
                            && it.height == CameraManagerInterface.UHD_CAMERA_RESOLUTION.height
                }
                supportedSizes.filter { size ->
                    return@filter size.width.toFloat() / size.height.toFloat() ==
                            CameraManagerInterface.UHD_CAMERA_RESOLUTION.ratio
                }
            }
            .setResolutionStrategy(
                ResolutionStrategy(
                    android.util.Size(
                        CameraManagerInterface.UHD_CAMERA_RESOLUTION.width,
                        CameraManagerInterface.UHD_CAMERA_RESOLUTION.height
                    ),
                    ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                )
            )
            .build()

    // The requested size is read each time the getter runs, so a change to requestedSize applies
    // only at the next bindUseCases. Sizes are filtered by exact aspect ratio match and chosen
    // closest lower, then higher.
    private val previewResolutionSelector: ResolutionSelector
        get() {
            val requestedSize = this.requestedSize ?: CameraManagerInterface.FHD_CAMERA_RESOLUTION
            return ResolutionSelector
                .Builder()
                .setResolutionFilter { supportedSizes, _ ->
                    supportedSizes.filter { size ->
                        return@filter size.width.toFloat() / size.height.toFloat() == requestedSize.ratio
                    }
                }
                .setResolutionStrategy(
                    ResolutionStrategy(
                        android.util.Size(requestedSize.width, requestedSize.height),
                        ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER
                    )
                )
                .build()
        }

    /**
     * Initialize CameraX, and prepare to bind the camera use cases
     */
    private fun initCamera() {
        // Held so that initialization does not overlap flash access or initPreview on other
        // threads.
        synchronized(cameraAccessLock) {
            context?.let {
                (cameraProvider as CameraXProvider).initialize(
                    it,
                    InitCallback(this@CameraXManager)
                )
            }
        }
    }

    fun initPreview(lensFacing: Int) {
        synchronized(cameraAccessLock) {
            camera?.let { handle ->
                val binding = handle as CameraBinding
                // Settings are computed first, using the sensor rotation of the newly bound camera
                // (0 when unavailable).
                val displayPortrait: Boolean = rotationManager.isScreenPortrait
                updateCameraSettings(displayPortrait, binding.camera?.cameraInfo?.sensorRotationDegrees ?: 0)

                val rotationDegrees =
                    binding.camera?.cameraInfo?.sensorRotationDegrees ?: 0

                val rotation = rotationManager.displayRotation
                var degrees = 0
                // Display rotation constants map to degrees; any other value leaves 0.
                when (rotation) {
                    Surface.ROTATION_0 -> {
                        degrees = 0
                    }
                    Surface.ROTATION_90 -> {
                        degrees = 90
                    }
                    Surface.ROTATION_180 -> {
                        degrees = 180
                    }
                    Surface.ROTATION_270 -> {
                        degrees = 270
                    }
                }

                // Back camera with sensor 90 and display ROTATION_90 gives (90 - 90 + 360) % 360 =
                // 0; front camera with sensor 270 and display ROTATION_0 gives (360 - 270) % 360 =
                // 90, mirroring the direction for the front lens.
                val sensorRotation =
                    when (lensFacing) {
                        CameraSelector.LENS_FACING_FRONT ->
                            (360 - (rotationDegrees + degrees) % 360) % 360
                        else -> ((rotationDegrees - degrees) + 360) % 360
                    }

                frameMetadata.let {
                    it.orientation = sensorRotation
                    // Set to NV21 here, while the analysis use case is configured for YUV_420_888
                    // output.
                    it.imageFormat = ImageFormat.NV21
                    it.isPortrait = displayPortrait
                }

                mainScope.launch {
                    cameraCallback?.onPreviewAvailable(cameraSettings)
                }
            }
        }
    }

    private fun unbindUseCases() {
        // Clearing the analyzer stops FrameAnalyzer from receiving frames before the use cases are
        // released.
        imageAnalysis?.clearAnalyzer()
        imageAnalysis = null
        cameraX?.unbindAll()
    }

    /*
    This data is used to calculate the preview size
     */
    @Suppress("ComplexMethod")
    private fun updateCameraSettings(isPortrait: Boolean, sensorRotationDegrees: Int) {
        val ui = cameraUi as PreviewFreezeController
        // A preview view that is missing or not laid out yet has size 0, and the method returns
        // without touching the settings.
        val surfaceSize = Size(ui.previewView?.width ?: 0, ui.previewView?.height ?: 0)
        if (surfaceSize.isEmpty()) {
            return
        }

        imageAnalysis?.resolutionInfo?.resolution?.let { size ->
            with(previewSize) {
                width = size.width
                height = size.height
            }
        }

        with(cameraSettings) {
            setSurface(surfaceSize)

            with(previewSize) {
                // A square preview is copied as is; otherwise portrait uses the flipped size and
                // landscape a copy.
                setPreview(
                    if (ratio == 1.0f) {
                        copy()
                    } else if (isPortrait) {
                        flip()
                    } else {
                        copy()
                    }
                )
            }
            val mSurface = cameraSettings.surface
            val mRatio = previewSize.ratio
            var mWidth = mSurface.width
            var mHeight = mSurface.height

            // Always the long side divided by the short side, so it is at least 1.
            val mSurfaceRatio = if (mSurface.width > mSurface.height) {
                mSurface.width.toFloat() / mSurface.height.toFloat()
            } else {
                mSurface.height.toFloat() / mSurface.width.toFloat()
            }

            // For a square preview both sides take the surface's longer side, e.g. a 1080x2340
            // surface gives 2340x2340.
            if (mRatio == 1.0f) {
                if (mSurface.width > mSurface.height) {
                    mHeight = mSurface.width
                } else {
                    mWidth = mSurface.height
                }
            } else if (isPortrait) {
                // One side is kept and the other scaled by mRatio. With mRatio 1.5 on a portrait
                // 1080x2340 surface (about 2.17), width becomes 2340 / 1.5 = 1560, giving
                // 1560x2340; on a landscape 2340x1080 surface, height becomes 2340 / 1.5 = 1560,
                // giving 2340x1560.
                if (mRatio >= mSurfaceRatio) {
                    mHeight = (mWidth * mRatio).toInt()
                } else {
                    mWidth = (mHeight / mRatio).toInt()
                }
            } else {
                if (mRatio <= mSurfaceRatio) {
                    mHeight = (mWidth / mRatio).toInt()
                } else {
                    mWidth = (mHeight * mRatio).toInt()
                }
            }

            setScaledPreview(com.ixrerex.commons.camera.Size(mWidth, mHeight))
            setFrontFacing(this@CameraXManager.isFrontFacing)
            setSensorRotation(sensorRotationDegrees)
            // Reads isFlashSupported, which takes cameraAccessLock again; this works because the
            // lock is reentrant and initPreview already holds it.
            setHasFlash(this@CameraXManager.isFlashSupported)
        }
    }
}
