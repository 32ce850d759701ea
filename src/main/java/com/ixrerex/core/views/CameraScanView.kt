/*
 * Hosts the camera preview and overlay drawing of a JVisionScanPart. attach releases any earlier
 * camera, hands the view to the part, adds a full-size draw view that paints the part's overlay,
 * creates a camera manager and sets it up with a relay that passes camera events to the part; a
 * layout listener then follows the view's layout. Size changes lay out the overlay again and
 * redraw it. Parts that aren't a JVisionScanPart get no camera. destroy releases everything, and
 * attach may be called again afterwards.
 */
package com.ixrerex.core.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ixrerex.commons.camera.CameraManagerInterface
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.ImageData
import com.ixrerex.core.scanpart.JVisionScanPart
import com.ixrerex.core.util.ReflectionUtil
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import ixrerex.core.AvailablePlugin
import ixrerex.core.CameraCallbackRelay
import ixrerex.core.Camera1ManagerFactory
import ixrerex.core.DrawViewInvalidator
import ixrerex.core.LayoutApplyAction
import ixrerex.core.LayoutChangeListener
import ixrerex.core.ViewUpdater

/**
 * Shows the camera preview of a camera scan part with its overlay on top. The camera is
 * CameraX where the app has it, the legacy camera after a fallback.
 */
class CameraScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs), ViewUpdater {

    /**
     * Read only when a camera manager is created; true skips CameraX and uses the legacy camera
     * from the next attach on.
     */
    var cameraFallback = false
    var scanPart: IxrerexScanPart? = null
        private set
    /**
     * Passed with every frame the part feeds to its extraction client.
     */
    var cameraSettings = CameraSettings()
    var cameraManager: CameraManagerInterface? = null
        private set
    var drawView: View? = null
        private set

    private val layoutChangeListener = LayoutChangeListener()

    private val jVisionScanPart: JVisionScanPart?
        get() = scanPart?.scanPart as? JVisionScanPart

    /** Shows the camera of [scanPart]; parts that use no camera are only remembered. */
    fun attach(scanPart: IxrerexScanPart?) {
        // The earlier camera and draw view go first, so attaching again doesn't keep the old
        // camera.
        releaseCamera()
        this.scanPart = scanPart
        val part = jVisionScanPart ?: return
        // The part must know the view before the camera starts, since its frame handling returns
        // early while scanView is null.
        part.attach(this)
        drawView = OverlayDrawView(context, part).also {
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        val manager = createCameraManager()
        // Facing goes to the manager before setup.
        manager.setCameraFacing(part.isFrontFacing)
        manager.setup(context, this, CameraCallbackRelay(this, part))
        cameraManager = manager
        layoutChangeListener.view = this
        layoutChangeListener.cameraManager = manager
        viewTreeObserver.addOnGlobalLayoutListener(layoutChangeListener)
    }

    private fun createCameraManager(): CameraManagerInterface {
        // Tries the CameraX manager by class name through its no-argument constructor; a missing
        // class, a failing constructor or a class that isn't a CameraManagerInterface falls back
        // to the legacy manager.
        if (!cameraFallback) {
            val cameraX = try {
                ReflectionUtil.getClass(AvailablePlugin.CAMERAX.className)?.getDeclaredConstructor()?.newInstance()
            } catch (e: Exception) {
                null
            }
            (cameraX as? CameraManagerInterface)?.let { return it }
        }
        return Camera1ManagerFactory()
    }

    /** Starts or stops handing preview frames to the scan part. */
    fun setExtraction(enabled: Boolean) {
        jVisionScanPart?.setExtraction(enabled)
    }

    fun fillImageData(imageData: ImageData) {
        cameraManager?.fillImageData(imageData)
    }

    /** Takes the picture of a scan where the user presses the shutter. */
    fun takePicture() {
        cameraManager?.captureImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The overlay covers the whole new size, and the draw view is invalidated on a later pass.
        jVisionScanPart?.overlay?.calculate(Rect(0, 0, w, h), Rect(0, 0, w, h))
        drawView?.let { post(DrawViewInvalidator(this)) }
    }

    override fun applyLayout(view: View, layoutParams: ViewGroup.LayoutParams) {
        view.layoutParams = layoutParams
    }

    override fun updateView(view: View, position: Int) {
        // Moves the child only when it is elsewhere; a child at index 2 asked for position 0 is
        // removed and added back at 0.
        if (indexOfChild(view) != position) {
            removeView(view)
            addView(view, position)
        }
    }

    /** Changes the layout of a child on the main thread. */
    fun applyLayoutLater(view: View, layoutParams: ViewGroup.LayoutParams) {
        post(LayoutApplyAction(this, view, layoutParams))
    }

    private fun releaseCamera() {
        // The listener is detached before the manager is destroyed.
        layoutChangeListener.detach()
        cameraManager?.destroy()
        cameraManager = null
        drawView?.let { removeView(it) }
        drawView = null
    }

    /** Releases the camera; the view can be attached again. */
    fun destroy() {
        // Beyond releaseCamera, this drops every child and the scan part; the part itself isn't
        // destroyed here.
        releaseCamera()
        removeAllViews()
        scanPart = null
    }

    /**
     * Draws the part's overlay on every invalidation and nothing while the overlay is null.
     */
    private class OverlayDrawView(context: Context, private val part: JVisionScanPart) : View(context) {
        override fun onDraw(canvas: Canvas) {
            part.overlay?.doDraw(canvas)
        }
    }
}
