package com.jallelor.sdk.ui2

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.shapes.RoundRectShape
import android.util.TypedValue
import android.view.ViewGroup
import com.jallelor.sdk.R
import com.jallelor.sdk.utils.AnimationHelper
import kotlin.math.roundToInt

public class FaceOverlayView public constructor(context: Context) : ViewGroup(context) {
    private val basePaint: Paint = Paint()
    private val accentPaint: Paint = Paint()
    private val secondaryPaint: Paint = Paint()
    private var progress: Float = 0.0f
    private var faceDetected: Boolean = false
    private var startAngle: Float = 0.0f
    private var endAngle: Float = 0.0f
    private var drawTrail: Boolean = false
    /**
     * Both arrays hold HSV triples and must be assigned before any colour method runs, or access
     * throws.
     */
    private lateinit var anglesB: FloatArray
    private lateinit var anglesA: FloatArray
    private val fillPaint: Paint = Paint()
    private var bounds: Rect? = null
    private var deferredAction: FrameState? = null
    private var dataHolder: PathShape = PathShape()
    private lateinit var bottomShape: PathShape
    private var animationState: ShimmerView? = null
    private var animating2: Boolean = false

    /**
     * Each animator frame stores the value in progress and redraws, so the ring follows the
     * animation.
     */
    internal fun animateProgress(startValue: Float, endValue: Float, duration: Long): ValueAnimator? {
        return AnimationHelper.instance.createAnimator(startValue, endValue, duration) { value ->
            progress = value
            invalidate()
        }
    }

    /**
     * Four bands: below 0.3 the stored anglesB colour, 0.3 to 0.6 a blend toward rgb(77,153,255),
     * 0.6 to 0.9 a blend toward rgb(0,255,85), and 0.9 or more that green. The middle bands
     * overwrite anglesA and anglesB, so later calls start from the colour last stored.
     */
    internal fun getProgressColor(progress: Float): Int {
        if (progress < 0.3f) {
            return Color.HSVToColor(anglesB)
        }
        if (progress < 0.6f) {
            // Maps the band to 0..1. For example, progress 0.45 gives t = 0.5.
            val t: Float = (progress - 0.3f) / 0.3f
            computeHsv(Color.HSVToColor(anglesB), anglesA)
            computeHsv(Color.rgb(77, 153, 255), anglesB)
            val result = FloatArray(3)
            computeScale(anglesA, anglesB, t, result)
            return Color.HSVToColor(result)
        }
        if (progress < 0.9f) {
            val t: Float = (progress - 0.6f) / 0.3f
            computeHsv(Color.rgb(77, 153, 255), anglesA)
            computeHsv(Color.rgb(0, 255, 85), anglesB)
            val result = FloatArray(3)
            computeScale(anglesA, anglesB, t, result)
            return Color.HSVToColor(result)
        }
        return Color.rgb(0, 255, 85)
    }

    internal fun computeScale(a: FloatArray, b: FloatArray, t: Float, output: FloatArray) {
        val remaining: Float = 1.0f - t
        // Adding 360 before the modulo keeps the hue in [0, 360) and folds 360 to 0. For example,
        // a = 300, b = 60, t = 0.5 gives 180 + 360 = 540, which becomes 180. Only output[0] is
        // written.
        val x: Float = (a[0] * remaining + b[0] * t + 360.0f) % 360.0f
        output[0] = x
    }

    internal fun getSuccessColor(): Int {
        return Color.rgb(0, 255, 85)
    }

    internal fun applyAccentColor() {
        accentPaint.setColor(Color.HSVToColor(anglesB))
        accentPaint.setAlpha(180)
    }

    internal fun applySecondaryColor() {
        secondaryPaint.setColor(Color.HSVToColor(anglesA))
        secondaryPaint.setAlpha(180)
    }

    internal fun showOverlay() {
        // Starts at 0.3, the first blended band of getProgressColor.
        progress = 0.3f
        animating2 = true
        configureSelectionPaint(-1)
    }

    internal fun detachLayers() {
        animationState?.let { return }
        animationState = null
        removeAllViews()
        animating2 = false
        deferredAction = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, 0, width, height)
        }
        // Bounds are taken only at the first layout, so later size changes keep the first rect.
        if (bounds == null) {
            bounds = Rect(0, 0, width, height)
        }
    }

    internal fun clearOverlay() {
        animating2 = false
    }

    internal fun computeRingRadius(minDimen: Int): Float {
        val appBarSize: Int = try {
            getResources().getDimensionPixelSize(R.dimen.jallelor__app_bar_size)
        } catch (e: Resources.NotFoundException) {
            0
        }
        val density: Float = getResources().getDisplayMetrics().density
        // appBarSize is turned into dp, the 48dp margin and minDimen are taken as dp, and the
        // result is scaled back to pixels. For example, minDimen 360, an app bar of 168px and
        // density 3 give (360 - 56 - 48) * 3 = 768.
        return (minDimen.toFloat() - appBarSize.toFloat() / density - 48.0f) * density
    }

    internal fun getCenterX(): Float {
        return width.toFloat() / 2f
    }

    internal fun getCenterY(): Float {
        return height.toFloat() / 2f
    }

    public fun configureTrackPaints(trackColor: Int, progressColor: Int, successColor: Int, trackWidth: Float, progressWidth: Float): Unit {
        basePaint.setColor(trackColor)
        basePaint.style = Paint.Style.STROKE
        basePaint.strokeWidth = trackWidth
        basePaint.strokeCap = Paint.Cap.ROUND
        basePaint.isAntiAlias = true

        accentPaint.setColor(progressColor)
        accentPaint.style = Paint.Style.STROKE
        accentPaint.strokeWidth = progressWidth
        accentPaint.strokeCap = Paint.Cap.ROUND
        accentPaint.isAntiAlias = true

        configureSelectionPaint(successColor)
    }

    internal fun configureSelectionPaint(color: Int) {
        val argb8888: Bitmap = ShapeDrawableHelper.createArgb8888(dp(100), dp(6))
        val cornerRadii: FloatArray = ShapeDrawableHelper.createCornerRadii()
        val dataHolder = PathShape(object : RoundRectShape(cornerRadii, null, null) {
            override fun draw(canvas: Canvas, paint: Paint): Unit {
                // Draws nothing until onLayout has set bounds.
                val dest: Rect = this@FaceOverlayView.bounds ?: return
                canvas.drawBitmap(argb8888, null, dest, paint)
            }
        }, dp(100).toFloat(), dp(6).toFloat())
        dataHolder.paint.setColor(-1)
        dataHolder.paint.setAlpha(0)

        val canvas: Canvas = Canvas(ShapeDrawableHelper.createArgb8888(dp(100), dp(6)))
        dataHolder.paint.setColor(color)
        dataHolder.draw(canvas)
        val bitmap: Bitmap = ShapeDrawableHelper.createArgb8888(dp(100), dp(6))
        Canvas(bitmap).drawColor(Constants.SEMI_TRANSPARENT_DARK_GRAY)
        // bottomShape is lateinit and must be set before this runs. configureTrackPaints and
        // showOverlay both reach this line.
        bottomShape.paint.xfermode = Constants.XFER_SRC_IN
        bottomShape.draw(canvas)
        ShimmerMask(bitmap)
    }

    internal fun configureStrokePaint(): Unit {
        basePaint.strokeWidth = dp(3).toFloat()
        val paint: Paint = basePaint
        paint.strokeCap = Paint.Cap.ROUND
        paint.setColor(-0x1)
        paint.setAlpha(0)
        basePaint.strokeWidth = dp(3).toFloat()
        val strokePaint: Paint = basePaint
        strokePaint.strokeCap = Paint.Cap.ROUND
    }

    public fun animateTransition(duration: Long): ValueAnimator? {
        val fadeOut: ValueAnimator = AnimationHelper.instance.createAnimator(1.0f, 0.0f, duration) { alpha ->
            fillPaint.setAlpha(
                (alpha * 255f).roundToInt()
            )
            invalidate()
        }
        return fadeOut
    }

    internal fun onDrawFrame(frameMs: Long): Unit {
        // Frames advance the shimmer only while a face is detected.
        if (faceDetected) {
            animationState?.advance(frameMs)
            invalidate()
        }
    }

    internal fun dp(value: Int): Int {
        // toInt truncates toward zero. For example, 6dp at density 2.625 is 15.75, which becomes
        // 15px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            getResources().getDisplayMetrics()
        ).toInt()
    }

    internal fun getStatusBarHeight(): Int {
        val id: Int = getResources().getIdentifier("status_bar_height", "dimen", "android")
        // Returns 0 when the platform has no such dimen.
        return if (id > 0) {
            getResources().getDimensionPixelSize(id)
        } else 0
    }

    // App bar height plus a 6dp margin plus the status bar height.
    internal fun getDefaultValue(): Float {
        return getResources().getDimensionPixelSize(R.dimen.jallelor__app_bar_size) +
            getResources().getDisplayMetrics().density * 6.0f +
            getStatusBarHeight()
    }

    public enum class DisplayState {
        CHECK_PERMISSIONS, LOADING, WARMING_UP, COUNTDOWN, CAPTURING, PROCESSING
    }

    internal companion object {
        internal fun computeHsv(color: Int, output: FloatArray) {
            Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), output)
        }

        // Centers the source rect inside the target rect, scaled by the width ratio.
        internal fun fitCanvasToRect(canvas: Canvas, source: Rect?, target: Rect?) {
            // Null rects throw here. A zero-width or zero-height source gives an infinite scale.
            val scaleX: Float = target!!.width().toFloat() / source!!.width()
            val scaleY: Float = target.height().toFloat() / source.height()
            val sourceHalfWidth: Int = source.width() / 2
            val sourceHalfHeight: Int = source.height() / 2
            val targetHalfWidth: Int = target.width() / 2
            val targetHalfHeight: Int = target.height() / 2
            // The integer halves truncate, so odd sizes shift the result by up to half a pixel
            // before scaling. The vertical offset uses scaleY although the canvas is scaled by
            // scaleX on both axes.
            canvas.translate(
                targetHalfWidth - sourceHalfWidth * scaleX + target.left,
                targetHalfHeight - sourceHalfHeight * scaleY + target.top
            )
            canvas.scale(scaleX, scaleX)
        }
    }
}
