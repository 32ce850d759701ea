/*
 * Serves as the camera preview view of a session screen. setCameraControllerAndRenderEngine has to
 * run first. It stores the controller and options, creates a SurfaceTexture and passes it to the
 * controller. From then on, each frame ticks frameTimer and requests a redraw unless the view is
 * paused. The effect setters only store their value and invalidate. onDraw uses innerBlurProgress
 * alone. The companion dispatch is the only way to reach setViewport.
 */
package com.jallelor.sdk.effects

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.Size
import android.widget.FrameLayout
import com.jallelor.sdk.animation2.FrameTimer
import com.jallelor.sdk.cameray.CameraCallbacks
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.component.ResumableComponent
import com.jallelor.sdk.utils.CameraMessage

/**
 * Stands in for effects/CameraPreviewView.java, which is left out of the build because it loads
 * its per-texture-frame hook through the hidden-name loader (core.ClassCache). It plays the
 * preview view's part in the session screen without the GL effect pipeline: it hands the camera
 * its preview texture, counts the preview's frames and keeps the oval, blur and filter settings
 * the screen gives it, drawing the blur as a veil over the preview.
 */
open class CameraPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ResumableComponent {

    /**
     * Fed by the texture's frame callback and read by getFrameMessage; both use this one instance.
     */
    private val frameTimer = FrameTimer()
    private var cameraController: CameraCallbacks? = null
    private var texture: SurfaceTexture? = null
    /**
     * Set by onPause and cleared by onResume. While it is set, new preview frames are neither
     * counted nor redrawn.
     */
    private var paused = false
    private var mirrored = false
    private var naturalOrientation = Orientation.PORTRAIT
    private var scaleMode: SessionConfig.ContextKey? = null
    /**
     * One Paint reused by every onDraw; only its alpha changes between draws.
     */
    private val veil = Paint().apply { color = Color.BLACK }

    /** The rectangle of the view the camera image fills, and the image's size. */
    var viewport: Rect? = null
        private set
    var imageSize: Size? = null
        private set

    private var previewSize: Size? = null
    /**
     * The defaults are scale 1, no end animation, no blur and the CLEAR filter style.
     */
    var hovalScaleFactor = 1.0f
        private set
    var isEndAnimation = false
        private set
    var innerBlurProgress = 0.0f
        private set
    var filterStyle = SessionConfig.ConfigListener.CLEAR
        private set

    init {
        // FrameLayout skips onDraw by default; clearing will-not-draw is what lets the veil be
        // painted.
        setWillNotDraw(false)
    }

    /** Gives the camera a texture to run its preview into and starts drawing it. */
    fun setCameraControllerAndRenderEngine(
        controller: CameraCallbacks,
        mode: SessionConfig.ContextKey,
        naturalOrientation: Orientation,
        mirror: Boolean,
    ) {
        cameraController = controller
        scaleMode = mode
        this.naturalOrientation = naturalOrientation
        mirrored = mirror
        // Kept in a field so the view holds a reference to its current texture.
        val texture = SurfaceTexture(0).also { this.texture = it }
        texture.setOnFrameAvailableListener {
            if (!paused) {
                frameTimer.recordFrame()
                // postInvalidate queues the redraw on the UI thread, so it works whichever thread
                // delivers the frame.
                postInvalidate()
            }
        }
        // The texture is handed over only after the listener is set, so the first frame the camera
        // produces is already counted.
        controller.onTextureUpdated(texture)
    }

    /**
     * Every effect setter stores its value and invalidates. onDraw reads only innerBlurProgress;
     * the others are kept for reading back through their getters.
     */
    fun setHovalScaleFactor(value: Float) {
        hovalScaleFactor = value
        invalidate()
    }

    fun setLAEndAnimationFlag(value: Boolean) {
        isEndAnimation = value
        invalidate()
    }

    fun setInnerBlurProgress(value: Float) {
        innerBlurProgress = value
        invalidate()
    }

    fun setNaturalFilterStyle(style: SessionConfig.ConfigListener) {
        filterStyle = style
        invalidate()
    }

    fun getPreviewSize(): Size? = previewSize

    /**
     * Unlike the effect setters, this requests a layout pass. getPreviewSize returns null until
     * this is first called.
     */
    fun setPreviewSize(size: Size) {
        previewSize = size
        requestLayout()
    }

    /** The preview's frame rate over the last second. */
    fun getFrameMessage(): CameraMessage = frameTimer.message()

    /**
     * A plain method, not part of ResumableComponent, so code that holds the view only as a
     * ResumableComponent can resume it but not pause it.
     */
    fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The blur progress runs from 0 to 1; without the GL pipeline it dims the preview instead.
        val alpha = (innerBlurProgress.coerceIn(0f, 1f) * 160).toInt()
        if (alpha > 0) {
            veil.alpha = alpha
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), veil)
        }
    }

    /**
     * Private; the companion dispatch is the only caller.
     */
    private fun setViewport(onScreenImageRect: Rect, imageSize: Size) {
        viewport = Rect(onScreenImageRect)
        this.imageSize = imageSize
        invalidate()
    }

    companion object {
        /** (view, rect, size) with sum 4 sets the viewport. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, op: Int, salt: Int, id: Int): Any? {
            // Only op plus salt is read. Any sum other than 4 does nothing, and every call returns
            // null.
            if (op + salt == 4) (args[0] as CameraPreviewView).setViewport(args[1] as Rect, args[2] as Size)
            return null
        }
    }
}
