package com.jallelor.sdk.effects

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.GLES20
import android.os.Handler
import android.os.HandlerThread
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
 * its preview texture, takes each frame out of it on a GL thread of its own, counts the preview's
 * frames and keeps the oval, blur and filter settings the screen gives it, drawing the blur as a
 * veil over the preview.
 */
open class CameraPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), ResumableComponent {

    private val frameTimer = FrameTimer()
    private var cameraController: CameraCallbacks? = null
    private var texture: SurfaceTexture? = null
    private var glThread: HandlerThread? = null
    @Volatile
    private var paused = false
    private var mirrored = false
    private var naturalOrientation = Orientation.PORTRAIT
    private var scaleMode: SessionConfig.ContextKey? = null
    private val veil = Paint().apply { color = Color.BLACK }

    /** The rectangle of the view the camera image fills, and the image's size. */
    var viewport: Rect? = null
        private set
    var imageSize: Size? = null
        private set

    private var previewSize: Size? = null
    var hovalScaleFactor = 1.0f
        private set
    var isEndAnimation = false
        private set
    var innerBlurProgress = 0.0f
        private set
    var filterStyle = SessionConfig.ConfigListener.CLEAR
        private set

    init {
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
        // Every frame is taken out of the texture, paused or not, so the camera gets its buffers
        // back and keeps streaming; only the counting stops while paused.
        val glThread = HandlerThread("CameraPreviewView").also { this.glThread = it; it.start() }
        val handler = Handler(glThread.looper)
        handler.post {
            val texture = SurfaceTexture(createGlTexture()).also { this.texture = it }
            texture.setOnFrameAvailableListener({
                it.updateTexImage()
                if (!paused) {
                    frameTimer.recordFrame()
                    postInvalidate()
                }
            }, handler)
            controller.onTextureUpdated(texture)
        }
    }

    /** Makes a GL context current on this thread, over a 1x1 pbuffer, and makes a texture in it. */
    private fun createGlTexture(): Int {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        EGL14.eglInitialize(display, IntArray(1), 0, IntArray(1), 0)
        val configs = arrayOfNulls<EGLConfig>(1)
        val configAttributes = intArrayOf(
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE,
        )
        EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, IntArray(1), 0)
        val context = EGL14.eglCreateContext(
            display, configs[0], EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0,
        )
        val surface = EGL14.eglCreatePbufferSurface(
            display, configs[0], intArrayOf(EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE), 0,
        )
        EGL14.eglMakeCurrent(display, surface, surface, context)
        val names = IntArray(1)
        GLES20.glGenTextures(1, names, 0)
        return names[0]
    }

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

    fun setPreviewSize(size: Size) {
        previewSize = size
        requestLayout()
    }

    /** The preview's frame rate over the last second. */
    fun getFrameMessage(): CameraMessage = frameTimer.message()

    fun onPause() {
        paused = true
    }

    override fun onResume() {
        paused = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The GL thread ends with the screen, once it has let go of the GL context and surface it
        // made for the texture.
        val glThread = glThread ?: return
        Handler(glThread.looper).post {
            val display = EGL14.eglGetCurrentDisplay()
            val context = EGL14.eglGetCurrentContext()
            val surface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroySurface(display, surface)
            EGL14.eglDestroyContext(display, context)
        }
        glThread.quitSafely()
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

    private fun setViewport(onScreenImageRect: Rect, imageSize: Size) {
        viewport = Rect(onScreenImageRect)
        this.imageSize = imageSize
        invalidate()
    }

    companion object {
        /** (view, rect, size) with sum 4 sets the viewport. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, op: Int, salt: Int, id: Int): Any? {
            if (op + salt == 4) (args[0] as CameraPreviewView).setViewport(args[1] as Rect, args[2] as Size)
            return null
        }
    }
}
