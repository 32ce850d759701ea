/*
 * Draws a face-capture overlay as a ViewGroup. A 300 by 400 face outline (the PathShape in
 * dataHolder) is scaled and centred into a screen rect, its pixels are cleared, a translucent
 * shadow is composited, and the outline and an optional progress path are stroked. Most members
 * reach their bodies through integer-keyed selector functions: the companion's dispatch,
 * AnimationHelper.dispatch and AnimationSequence.dispatchOperation each pick a branch from the sum
 * of their two key arguments, while the instance dispatch matches only its first key. Paints, HSV
 * arrays, PathShapes and the screen rect live on the view and are shared by those branches and by
 * the two nested animation classes, which reach back into the view through the companion dispatch.
 * The init block configures paints and hues, and drawOverlay draws nothing until a screen rect
 * exists, either from setScreenRect or from the first layoutChildren call.
 */
package com.jallelor.sdk.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.jallelor.sdk.R
import com.jallelor.sdk.utils.AnimatorFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * There is no primary constructor. Each secondary constructor runs the property initializers and
 * init blocks in source order after its super call, so the block reading infoColor and errorColor
 * from the theme runs before the later init block that needs them.
 */
class FaceOverlayView : ViewGroup {

    private var faceBounds: RectF? = null
    private var isActive = false
    private var isPaused = false
    /**
     * showOverlay resets this to 0.3. The companion animateProgress stores its mapped target here,
     * and the instance animateProgress overwrites it with each value the animator reports.
     */
    private var progress = 0.0f
    private var scale = 0.0f
    private var isMirrored = false
    private var shimmerView: ShimmerView? = null
    private var overlay: OverlayView? = null
    private var frameRect: Rect? = null
    private var viewRect: Rect? = null
    private var isFirstLayout = true
    private var currentShape = PathShape()
    private var startShape: PathShape? = null
    private var endShape: PathShape? = null
    private val drawRect: Rect = Rect()
    private var overlayWidth = 0
    private var overlayHeight = 0
    private val strokeColor: Int = Color.WHITE
    private val fillColor: Int = Color.TRANSPARENT
    private val outlinePaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()
    private val textPaint: Paint = Paint()
    private val linePaint: Paint = Paint()
    private val maskPaint: Paint = Paint()
    private var startPoints: FloatArray? = null
    private var endPoints: FloatArray? = null
    private var cornerRadius = 0.0f
    private var isStopped = false
    private val highlightPaint: Paint = Paint()

    

    private val secondaryPaint: Paint = Paint()
    private var faceDetected: Boolean = false
    private var drawTrail: Boolean = false
    /**
     * HSV triple of errorColor, filled in getFrameState. getHsvBuffer rotates its hue and
     * applySecondaryColor turns it back into a colour for secondaryPaint.
     */
    private var anglesA = FloatArray(3)
    /**
     * Set by the companion computeRingRadius (sum 31, from refreshPaths). onDrawFrame,
     * onSizeChanged and computeEllipse do nothing while it is null, and detachLayers drops it.
     */
    private var animationState: AnimationHelper? = null
    /**
     * Assigned at the end of the instance configureSelectionPaint. It holds the dp(100) by dp(6)
     * bitmap filled with SEMI_TRANSPARENT_DARK_GRAY.
     */
    private var shimmerMask: Bitmap? = null

    /**
     * The callback given to AnimatorFactory writes each value it receives into progress and
     * redraws. The companion animateProgress reaches this through sum 32 and starts the returned
     * animator itself.
     */
    internal fun animateProgress(startValue: Float, endValue: Float, duration: Long): ValueAnimator? {
        return AnimatorFactory.createAnimator(startValue, endValue, duration) { value ->
            progress = value
            invalidate()
        }
    }

    /**
     * Four bands: below 0.3 the stored anglesB colour, 0.3 to 0.6 a blend toward rgb(77,153,255),
     * 0.6 to 0.9 a blend toward rgb(0,255,85), and 0.9 or more that green. The middle bands
     * work on local arrays, so anglesA and anglesB keep the colours last stored.
     */
    internal fun getProgressColor(progress: Float): Int {
        if (progress < 0.3f) {
            return Color.HSVToColor(anglesB)
        }
        if (progress < 0.6f) {
            // Example: progress 0.45 gives t = (0.45 - 0.3) / 0.3 = 0.5, so hue, saturation and
            // value sit halfway between the anglesB colour and rgb(77,153,255).
            val t: Float = (progress - 0.3f) / 0.3f
            val from = FloatArray(3)
            val to = FloatArray(3)
            computeHsv(Color.HSVToColor(anglesB), from)
            computeHsv(Color.rgb(77, 153, 255), to)
            val result = FloatArray(3)
            computeScale(from, to, t, result)
            return Color.HSVToColor(result)
        }
        if (progress < 0.9f) {
            // Example: progress 0.75 gives t = 0.5, halfway from the blue to the green. Progress
            // 0.9 already falls through to the plain green below.
            val t: Float = (progress - 0.6f) / 0.3f
            val from = FloatArray(3)
            val to = FloatArray(3)
            computeHsv(Color.rgb(77, 153, 255), from)
            computeHsv(Color.rgb(0, 255, 85), to)
            val result = FloatArray(3)
            computeScale(from, to, t, result)
            return Color.HSVToColor(result)
        }
        return Color.rgb(0, 255, 85)
    }

    /**
     * Blends two HSV triples into output with weight t on b, so t = 0 reproduces a and t = 1
     * reproduces b, apart from the hue being reduced modulo 360. The hue blends raw angles and
     * does not take the short way round the circle: 350 and 10 at t = 0.5 give 180, not 0.
     */
    internal fun computeScale(a: FloatArray, b: FloatArray, t: Float, output: FloatArray) {
        val remaining: Float = 1.0f - t
        // Adding 360 before the modulo keeps the hue in [0, 360) and folds 360 to 0. For example,
        // a = 300, b = 60, t = 0.5 gives 180 + 360 = 540, which becomes 180. Saturation and value
        // are blended linearly.
        val x: Float = (a[0] * remaining + b[0] * t + 360.0f) % 360.0f
        output[0] = x
        output[1] = a[1] * remaining + b[1] * t
        output[2] = a[2] * remaining + b[2] * t
    }

    /**
     * This is the same green as the top band of getProgressColor. It is not the successColor
     * field, which the companion returns through sum 29.
     */
    internal fun getSuccessColor(): Int {
        return Color.rgb(0, 255, 85)
    }

    /**
     * The alpha of 180 out of 255 is applied after the colour, because setColor also replaces the
     * alpha. updateBounds (sum 35) and getHsvBuffer call this after the hue in anglesB changes.
     */
    internal fun applyAccentColor() {
        accentPaint.setColor(Color.HSVToColor(anglesB))
        accentPaint.setAlpha(180)
    }

    /**
     * Same as applyAccentColor but for anglesA and secondaryPaint. updatePaths and getHsvBuffer
     * reach it through sum 16.
     */
    internal fun applySecondaryColor() {
        secondaryPaint.setColor(Color.HSVToColor(anglesA))
        secondaryPaint.setAlpha(180)
    }

    /**
     * Reached through reset() (sum 6). progress returns to 0.3, the lower end of the range that
     * animateScale maps into. The selection bitmaps are rebuilt with colour -1, which as a packed
     * ARGB int is opaque white.
     */
    internal fun showOverlay() {
        progress = 0.3f
        animating2 = true
        configureSelectionPaint(-1)
    }

    /**
     * Reached through startAnimation() (sum 3). Clearing deferredAction lets the next
     * runTransition build a fresh AnimationSequence, because onLayoutChildren only builds one
     * while the field is null.
     */
    internal fun detachLayers() {
        animationState = null
        removeAllViews()
        animating2 = false
        deferredAction = null
    }

    /**
     * Reached from onLayout through sum 22. The layout arguments are not read, and each child is
     * laid out to fill the whole view. The first layout also supplies a screen rect covering the
     * view when setScreenRect has not given one.
     */
    internal fun layoutChildren(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            getChildAt(i).layout(0, 0, width, height)
        }
        if (bounds == null) {
            bounds = Rect(0, 0, width, height)
        }
    }

    internal fun clearOverlay() {
        animating2 = false
    }

    /**
     * minDimen is treated as dp. The app bar height in px is converted to dp, it and 48 dp are
     * subtracted, and the result is scaled back to px. Example: minDimen 360, app bar 112 px and
     * density 2 give (360 - 56 - 48) * 2 = 512. A missing dimension counts as 0.
     */
    internal fun computeRingRadius(minDimen: Int): Float {
        val appBarSize: Int = try {
            getResources().getDimensionPixelSize(R.dimen.jallelor__app_bar_size)
        } catch (e: Resources.NotFoundException) {
            0
        }
        val density: Float = getResources().getDisplayMetrics().density
        return (minDimen.toFloat() - appBarSize.toFloat() / density - 48.0f) * density
    }

    internal fun getCenterX(): Float {
        return width.toFloat() / 2f
    }

    internal fun getCenterY(): Float {
        return height.toFloat() / 2f
    }

    /**
     * Both stroke paints get round caps and anti-aliasing. basePaint is the track and accentPaint
     * the progress stroke that drawOverlay uses for innerPath. successColor only reaches
     * configureSelectionPaint and leaves the successColor field unchanged.
     */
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

    /**
     * Each of the three bitmaps made here is dp(100) by dp(6). color is applied to the
     * ShapeDrawable's paint just before it draws onto canvas.
     */
    internal fun configureSelectionPaint(color: Int) {
        val argb8888: Bitmap = ShapeDrawableHelper.createArgb8888(dp(100), dp(6))
        val cornerRadii: FloatArray = ShapeDrawableHelper.createCornerRadii()
        // This shape replaces RoundRectShape's own drawing. It stretches the argb8888 bitmap into
        // the view's screen rect and returns without drawing while bounds is null.
        val dataHolder = ShapeDrawable(object : RoundRectShape(cornerRadii, null, null) {
            override fun draw(canvas: Canvas, paint: Paint): Unit {
                val dest: Rect = this@FaceOverlayView.bounds ?: return
                canvas.drawBitmap(argb8888, null, dest, paint)
            }
        }).apply { setBounds(0, 0, dp(100), dp(6)) }
        // Same corner radii, drawn further down with SRC_IN, so it only paints where the canvas
        // already has non-transparent pixels.
        val bottomShape = ShapeDrawable(RoundRectShape(cornerRadii, null, null)).apply { setBounds(0, 0, dp(100), dp(6)) }
        dataHolder.paint.setColor(-1)
        dataHolder.paint.setAlpha(0)

        val canvas: Canvas = Canvas(ShapeDrawableHelper.createArgb8888(dp(100), dp(6)))
        dataHolder.paint.setColor(color)
        dataHolder.draw(canvas)
        // This bitmap is filled with SEMI_TRANSPARENT_DARK_GRAY and becomes shimmerMask.
        val bitmap: Bitmap = ShapeDrawableHelper.createArgb8888(dp(100), dp(6))
        Canvas(bitmap).drawColor(Constants.SEMI_TRANSPARENT_DARK_GRAY)
        bottomShape.paint.xfermode = Constants.XFER_SRC_IN
        bottomShape.draw(canvas)
        shimmerMask = bitmap
    }

    /**
     * Reached through updateShader (sum 15). basePaint becomes a 3 dp round-capped stroke in white
     * at alpha 0, so it draws nothing visible until an alpha is set again.
     */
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

    /**
     * Fades fillPaint from alpha 255 to 0 over duration and redraws on each value. At a value of
     * 0.5 the alpha is 0.5 * 255 = 127.5, which roundToInt makes 128. The companion reaches this
     * through sum 1, and buildAnimatorSet uses it as the fade that plays alongside the scale
     * animator.
     */
    public fun animateTransition(duration: Long): ValueAnimator? {
        val fadeOut: ValueAnimator = AnimatorFactory.createAnimator(1.0f, 0.0f, duration) { alpha ->
            fillPaint.setAlpha(
                (alpha * 255f).roundToInt()
            )
            invalidate()
        }
        return fadeOut
    }

    /**
     * Seeks the helper's animator set to frameMs, and only does so while faceDetected is set. With
     * no helper it still redraws.
     */
    internal fun onDrawFrame(frameMs: Long): Unit {
        if (faceDetected) {
            animationState?.advance(frameMs)
            invalidate()
        }
    }

    /**
     * Converts with the current display density and truncates. At density 2.625, dp(6) is 15.75
     * and becomes 15.
     */
    internal fun dp(value: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            value.toFloat(),
            getResources().getDisplayMetrics()
        ).toInt()
    }

    /**
     * Looks up the platform dimension by name. An identifier of 0 means it was not found, and the
     * height is then 0. computeSize reaches this through sum 10.
     */
    internal fun getStatusBarHeight(): Int {
        val id: Int = getResources().getIdentifier("status_bar_height", "dimen", "android")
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

    internal 

    constructor(context: Context) : super(context) {
        dispatch(arrayOf(context), -794228049, 794228058)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        dispatch(arrayOf(context, attrs), 802957981, -802957974)
    }
    /**
     * This constructor calls no dispatch. Like the others it still runs every property initializer
     * and init block, including the paint setup in getFrameState.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) 
        : super(context, attrs, defStyleAttr)

    /**
     * Used as a packed colour despite its name. configureSelectionPaint(os) gives it to fillPaint,
     * and AnimationSequence's 200 ms colour animator starts from it (sum 4). -1 is opaque white.
     */
    private var currentAlpha = -1
    /**
     * Set to the flag by setPortraitMode, and to true by dispatchNow (sum 5).
     */
    private var hasLayout = false

    /**
     * The rect becomes the target of drawOverlay and of the shape drawable built in
     * configureSelectionPaint. Passing null stops drawOverlay from drawing.
     */
    fun setScreenRect(rect: Rect?) {
        bounds = rect
    }


    private var bounds: Rect? = null
    /**
     * Source rect for fitCanvasToRect, matching FACE_WIDTH_IN_PIX by FACE_HEIGHT_IN_PIX, the space
     * the face outline is defined in.
     */
    private val defaultBounds = Rect(0, 0, 300, 400)
    /**
     * The face outline. drawOverlay clears and then strokes its path. Companion sum 19 hands it to
     * AnimationHelper.finishTransition and getInnerElement.
     */
    private var dataHolder = PathShape()
    /**
     * Built with the same PathShape operation and keys that onScaleFrame uses for its centring
     * offsets, here with 0 and -6. Companion sum 38 returns this shape to onScaleFrame and
     * getCenterElement.
     */
    internal var startAnimator: PathShape? = PathShape().apply {
        PathShape.dispatchOp(
            arrayOf<Any?>(this, 0.0f, -6.0f),
            1273586280,
            -1273586279,
            System.identityHashCode(this)
        )
    }
    /**
     * Built with the same operation, here with 0 and 6. It is the fallback result of the companion
     * dispatch, which finishTransition and getOuterElement fetch with sum 39.
     */
    private var bottomShape: PathShape = PathShape().apply {
        PathShape.dispatchOp(
            arrayOf<Any?>(this, 0.0f, 6.0f),
            1273586280,
            -1273586279,
            System.identityHashCode(this)
        )
    }
    private var animating2 = false
    private var startAngle = 0f
    private var endAngle = 0f
    /**
     * Stroked with accentPaint on top of the outline in drawOverlay, where a null path is skipped.
     * setClipPath replaces it through sum 28.
     */
    internal var innerPath: Path? = Path()

    // Derived from the shape held in dataHolder
    private var outerPath: Path? = PathShape.dispatchOp(
        arrayOf<Any?>(dataHolder),
        1944588233,
        -1944588229,
        System.identityHashCode(dataHolder)
    ) as Path?
    private var successColor = Color.parseColor("#01AC41")
    private val failureColor = Color.parseColor("#9c0e0e")

    // 绘制用的 Paint 对象
    private val fillPaint = Paint()
    /**
     * getFrameState turns this into a CLEAR fill. drawOverlay draws dataHolder's path with it
     * first, which opens the face area before the shadow and strokes are drawn.
     */
    private val borderPaint = Paint()
    /**
     * Returned by getStrokePaint (sum 25). configureTrackPaints and configureStrokePaint both
     * rewrite its stroke settings, so whichever runs last wins.
     */
    private val basePaint = Paint()
    /**
     * The progress stroke. Its colour at the moment finishTransition runs is the start of the
     * colour animation, and getBackgroundPaint returns it through sum 33.
     */
    private val accentPaint = Paint()
    private val glowPaint = Paint()
    private val borderPaint2 = Paint()
    private val arcPaint = Paint()

    private var angles = FloatArray(3)
    /**
     * HSV triple of infoColor, filled in getFrameState. Its hue seeds endAngle, and
     * applyAccentColor and getProgressColor turn it back into a colour.
     */
    private var anglesB = FloatArray(3)
    private var fraction = 0.3f
    private var active = true

    /**
     * DST_OVER composites this fill beneath pixels already on the canvas, so it never covers what
     * drawOverlay drew before it.
     */
    private val shadowPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#4D000000")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }


    

        private var stateFlag = false



        /**
         * The single AnimationSequence used by runTransition. releaseDeferredAction cancels its
         * set but keeps the instance, so later runTransition calls build nothing new until
         * detachLayers clears it.
         */
        private var deferredAction: AnimationSequence? = null



        /**
         * Colour for arcPaint. setHovalEndColor updates both. configureTrackPaints(os) copies it
         * into arcPaint during init, while it is still 0, a fully transparent colour.
         */
        private var accentColor = 0

        private val infoColor: Int

        private val errorColor: Int



        private val infoPaint = Paint()

        private val errorPaint = Paint()








        /**
         * Runs before the init block that calls getFrameState, which needs both colours for
         * infoPaint, errorPaint and the two HSV arrays.
         */
        init {
            infoColor = context.resources.getColor(R.color.scanner_info, context.theme)
            errorColor = context.resources.getColor(R.color.interact_error, context.theme)
        }

        /**
         * Only stores the flag in hasLayout. Nothing else in the view reacts to it directly.
         */
        fun setPortraitMode(portrait: Boolean) {
            hasLayout = portrait
        }

    

    /**
     * Read only by computeScale. While it is null, that property returns 0.9.
     */
    private var bounds2: Rect? = null


    private val overlayPaint: Paint = Paint()


    /**
     * In landscape the rect's height is compared with the view's height, otherwise the widths.
     * Example: a 540 px wide rect in a 1080 px wide portrait view gives 0.5. currentScale returns
     * this value through sum 34.
     */
    private val computeScale: Float
        get() {
            val rect = bounds2 ?: return 0.9f

            return if (width > height) {
                rect.height().toFloat() / this.height
            } else {
                rect.width().toFloat() / this.width
            }
        }

    

    /**
     * Updates accentColor and arcPaint together, so a later configureTrackPaints(os) keeps the
     * colour.
     */
    fun setHovalEndColor(color: Int) {
        accentColor = color
        arcPaint.color = color
    }

    /**
     * AnimationSequence sum 1585970157 + -1585970150 = 7 cancels the sequence's animator set.
     * Nothing happens when no sequence exists. Reached from cancelAnimations through companion sum
     * 17.
     */
    private fun releaseDeferredAction() {
        deferredAction?.let { AnimationSequence.dispatchOperation(arrayOf<Any?>(it), 1585970157, -1585970150, System.identityHashCode(it)) }
    }

    private fun getStatusBarHeight(view: View): Int {
        val identifier = view.resources.getIdentifier("status_bar_height", "dimen", "android")

        return if (identifier > 0) {
            view.resources.getDimensionPixelSize(identifier)
        } else {
            0
        }
    }

    /**
     * Reached through setScale (sum 9). phase rotates both hues from their base angles: startAngle
     * for anglesA and endAngle for anglesB. Sum 16 then reapplies secondaryPaint and sum 35
     * accentPaint. Example: startAngle 350 and phase -400 give -50 % 360 = -50, which the sign
     * check lifts to 310.
     */
    private fun getHsvBuffer(phase: Float) {
        val fArr = anglesA
        var value: Float = (startAngle + phase) % 360f

        // Keep the angle in the positive range after the modulo
        if (value != 0.0f) {
            if (Math.signum(value) != Math.signum(360f)) {
                value += 360f
            }
        }
        fArr!![0] = value

        val fArr2 = anglesB
        var value2: Float = (endAngle + phase) % 360f
        if (value2 != 0.0f) {
            if (Math.signum(value2) != Math.signum(360f)) {
                value2 += 360f
            }
        }
        fArr2!![0] = value2
        dispatch(arrayOf<Any?>(this), 1632730578, -1632730562, System.identityHashCode(this))
        dispatch(arrayOf<Any?>(this), 82848055, -82848020, System.identityHashCode(this))
        invalidate()
    }


    /**
     * Takes a full colour despite the parameter name. applyColor, invalidateState, applyColorTo
     * and each frame of AnimationSequence's colour animator all end here through sum 20.
     */
    private fun getCenterX(alpha: Int) {
        fillPaint.color = alpha
        invalidate()
    }

    /**
     * AnimationHelper sum 8 starts the helper's animatorSet. Nothing runs while animationState is
     * null.
     */
    private fun computeEllipse(value: Boolean) {
        animationState?.let { AnimationHelper.dispatch(arrayOf<Any?>(it, value), -1658939079, 1658939087, System.identityHashCode(it)) }
    }

    

    /**
     * Companion sum 30 hands the flag to computeEllipse.
     */
    fun setAnimationEnabled(enabled: Boolean) {
        dispatch(arrayOf<Any?>(this, enabled), 1573857907, -1573857877, System.identityHashCode(this))
    }

    /**
     * Companion sum 35 runs applyAccentColor.
     */
    private fun updateBounds() {
        dispatch(arrayOf<Any?>(this), 82848055, -82848020, System.identityHashCode(this))
    }

    /**
     * Companion sum 16 runs applySecondaryColor.
     */
    private fun updatePaths() {
        dispatch(arrayOf<Any?>(this), 1632730578, -1632730562, System.identityHashCode(this))
    }

    /**
     * Companion sum 9 passes scale as the hue phase to getHsvBuffer.
     */
    fun setScale(scale: Float) {
        dispatch(arrayOf<Any?>(this, scale), 1035885400, -1035885391, System.identityHashCode(this))
    }

    private fun applyColor(color: Int) {
        dispatch(arrayOf<Any?>(this, color), -1740877679, 1740877699, color)
    }

    /**
     * Companion sum 1 runs animateTransition, the fillPaint fade from 255 to 0.
     */
    private fun createAnimator(duration: Long): ValueAnimator {
        return dispatch(arrayOf<Any?>(this, duration), 314589962, -314589961, System.identityHashCode(this)) as ValueAnimator
    }

    /**
     * Companion sum 3 runs detachLayers.
     */
    fun startAnimation() {
        dispatch(arrayOf<Any?>(this), 422667331, -422667328, System.identityHashCode(this))
    }

    /**
     * Companion sum 22 runs layoutChildren with the same arguments.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        dispatch(arrayOf<Any?>(this, changed, left, top, right, bottom), 617470035, -617470013, left)
    }

    /**
     * Companion sum 10 returns the status bar height in px.
     */
    private fun computeSize(): Int {
        return dispatch(arrayOf<Any?>(this), 630987200, -630987190, System.identityHashCode(this)) as Int
    }

    /**
     * Companion sum 23 returns getDefaultValue, which is app bar plus 6 dp plus status bar.
     */
    private fun computeRadius(): Float {
        return dispatch(arrayOf<Any?>(this), 1249536273, -1249536250, System.identityHashCode(this)) as Float
    }

    /**
     * Companion sum 34 reads the computeScale property.
     */
    fun currentScale(): Float {
        return dispatch(arrayOf<Any?>(this), -610761595, 610761629, System.identityHashCode(this)) as Float
    }

    /**
     * Companion sum 15 runs configureStrokePaint.
     */
    private fun updateShader() {
        dispatch(arrayOf<Any?>(this), 1776129925, -1776129910, System.identityHashCode(this))
    }

    /**
     * Companion sum 0 reaches onDrawFrame(os), which runs the helper's finishTransition
     * (AnimationHelper sum 3) when animationState is set. The sizes are not read.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        dispatch(arrayOf<Any?>(this, width, height, oldWidth, oldHeight), -1166391382, 1166391382, width)
    }

    /**
     * Companion sum 26 draws the overlay through drawOverlay. super.onDraw is not called on this
     * path.
     */
    override fun onDraw(canvas: Canvas) {
        dispatch(arrayOf<Any?>(this, canvas), -472819864, 472819890, System.identityHashCode(this))
    }

    /**
     * Companion sum 14 reaches onLayoutChildren. onFinished must not be null and callback may be.
     * fromColor and toColor are passed on unchanged and reach startSequence as the scale
     * animator's duration and the animator set's start delay, both in milliseconds.
     */
    fun runTransition(onFinished: () -> Unit, callback: Runnable, fromColor: Int, toColor: Int) {
        dispatch(arrayOf<Any?>(this, onFinished, callback, fromColor, toColor), -174820447, 174820461, fromColor)
    }

    /**
     * Companion sum 13 runs clearOverlay, which only clears animating2.
     */
    fun stopAnimation() {
        dispatch(arrayOf<Any?>(this), -2037600813, 2037600826, System.identityHashCode(this))
    }

    /**
     * Companion sum 6 runs showOverlay.
     */
    fun reset() {
        dispatch(arrayOf<Any?>(this), 546172395, -546172389, System.identityHashCode(this))
    }

    /**
     * Companion sum 32 runs the instance animateProgress from from to to.
     */
    private fun createFloatAnimator(from: Float, to: Float, duration: Long): ValueAnimator {
        return dispatch(arrayOf<Any?>(this, from, to, duration), -1419531933, 1419531965,
            System.identityHashCode(this)) as ValueAnimator
    }

    /**
     * Companion sum 12 runs the companion animateProgress, which maps scale into 0.3 to 1.0 and
     * starts the animator.
     */
    fun animateScale(scale: Float, duration: Long) {
        dispatch(arrayOf<Any?>(this, scale, duration), -1704552255, 1704552267, System.identityHashCode(this))
    }

    /**
     * Companion sum 17 runs releaseDeferredAction.
     */
    fun cancelAnimations() {
        dispatch(arrayOf<Any?>(this), 1816767090, -1816767073, System.identityHashCode(this))
    }

    /**
     * Companion sum 2 rebuilds glowPaint, borderPaint2 and arcPaint.
     */
    private fun clearAnimators() {
        dispatch(arrayOf<Any?>(this), -143540326, 143540328, System.identityHashCode(this))
    }

    /**
     * Companion sum 18 restyles fillPaint from currentAlpha.
     */
    private fun startPulse() {
        dispatch(arrayOf<Any?>(this), 1660173129, -1660173111, System.identityHashCode(this))
    }

    /**
     * Companion sum 11 reruns getFrameState, the full paint and hue setup done at construction.
     */
    private fun stopPulse() {
        dispatch(arrayOf<Any?>(this), -1889766206, 1889766217, System.identityHashCode(this))
    }

    // Builds and runs the overlay's animators.








    

    private val defaultHeight = 20f
    private val defaultWidth = 20f

    /**
     * Half of the face outline's size: 200 px vertically and 150 px horizontally.
     */
    private val verticalEllipseRadius = (FACE_HEIGHT_IN_PIX / 2).toFloat()
    private val horizontalEllipseRadius = (FACE_WIDTH_IN_PIX / 2).toFloat()
    /**
     * 2.5 dp converted with the system density.
     */
    private val halfGuideThickness = 2.5f.pixelFromDp

    private val guideVisibleSweepAngle = 140
    private val lowerMarginLineVisibleSweepAngle = 90

    private var guideColor = 0
    private var guideVisibleArcRect = RectF()
    private var guideVisibleArcPaint = Paint()
    private var lowerMarginLineVisibleArcRect = RectF()
    private var lowerMarginLineVisibleArcPaint = Paint()

    private var isShowAnimation = false

    private val faceOverlayShape = PathShape()
    private val percentCompleteShape = PathShape()

    // Runs after every field above has been set up
    init {
        // Companion sum 11 runs getFrameState, the same setup that stopPulse repeats later.
        dispatch(
            arrayOf<Any?>(this),
            -1889766206,
            1889766217,
            System.identityHashCode(this)
        )
    }

    private fun initOverlayShape() {
        dispatch(arrayOf(), 1218736173, -1218736160)
    }

    private fun shouldDrawGuideArc(): Boolean {
        return dispatch(arrayOf(), -943659746, 943659748) as Boolean
    }

    private fun hasFinishState(): Boolean {
        return dispatch(arrayOf(), 411618859, -411618855) as Boolean
    }

    /**
     * The instance dispatch matches only its key argument. This one gives new children
     * MATCH_PARENT in both directions.
     */
    protected override fun generateDefaultLayoutParams(): MarginLayoutParams {
        return dispatch(arrayOf(this), -1167417999, 1167417999) as MarginLayoutParams
    }

    /**
     * Reads margins and size from the child's XML attributes.
     */
    public override fun generateLayoutParams(attrs: AttributeSet?): MarginLayoutParams {
        return dispatch(arrayOf(this, attrs), -1104930365, 1104930396) as MarginLayoutParams
    }

    /**
     * Wraps params from another layout, keeping width and height and copying margins when the
     * source already carries them.
     */
    protected override fun generateLayoutParams(p: ViewGroup.LayoutParams?): MarginLayoutParams {
        return dispatch(arrayOf(this, p), 1861116450, -1861116438) as MarginLayoutParams
    }

    /**
     * Children are measured with this view's own specs. The view then takes getDefaultSize of each
     * spec, which is the spec size under AT_MOST and EXACTLY and the suggested minimum under
     * UNSPECIFIED.
     */
    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): Unit {
        return dispatch(arrayOf(this, widthMeasureSpec, heightMeasureSpec), -1899435112, 1899435113) as Unit
    }

    private fun clampStartAngle(startAngle: Int): Int {
        return dispatch(arrayOf(startAngle), 1811403047, -1811403047) as Int
    }


    private fun drawVisibleLayout(canvas: Canvas): Unit {
        return dispatch(arrayOf(this, canvas), -101840618, 101840619) as Unit
    }

    /**
     * Draws the children through ViewGroup's own dispatchDraw.
     */
    override fun dispatchDraw(canvas: Canvas): Unit {
        return dispatch(arrayOf(this, canvas), 1972301251, -1972301249) as Unit
    }

    internal fun setShowAnimation(showAni: Boolean) {
        dispatch(arrayOf(this, showAni), -212172906, 212172916)
    }

    internal fun setGuideArc(startAngle: Int, sweepAngle: Int) {
        dispatch(arrayOf(this, startAngle, sweepAngle), -1822834307, 1822834320)
    }

    internal fun setLowerMarginLineVisibleArc(startAngle: Int) {
        dispatch(arrayOf(this, startAngle), -624856259, 624856274)
    }

    internal fun setOverlayShape(percentComplete: Float) {
        dispatch(arrayOf(this, percentComplete), 648506512, -648506512)
    }

    internal fun getPercentCompleteShape(): PathShape? {
        return dispatch(arrayOf(this), -321728990, 321728997) as PathShape?
    }

    internal fun getFaceOverlayShape(): PathShape? {
        return dispatch(arrayOf(this), -806562268, 806562270) as PathShape?
    }

    internal fun clearOverlayFinished() {
        dispatch(arrayOf(this), -2101951065, 2101951087)
    }

    internal fun onFaceOverlayFinished() {
        dispatch(arrayOf(this), -1460970144, 1460970155)
    }

    private fun showPercentCompleteOverlay() {
        dispatch(arrayOf(this), -1304903672, 1304903684)
    }

    private fun showSuccessOverlay() {
        dispatch(arrayOf(this), -1401023839, 1401023876)
    }

    private fun showNoneOverlay() {
        dispatch(arrayOf(this), -113547677, 113547687)
    }

    /** The selector table of the layout members: the key picks the member. */
    private fun dispatch(args: Array<Any?>, key: Int, offset: Int): Any? = when (key) {
        -1167417999 -> MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        -1104930365 -> MarginLayoutParams(context, args[1] as AttributeSet?)
        1861116450 -> MarginLayoutParams(args[1] as ViewGroup.LayoutParams?)
        -1899435112 -> {
            // measureChildren skips children whose visibility is GONE.
            measureChildren(args[1] as Int, args[2] as Int)
            setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, args[1] as Int), getDefaultSize(suggestedMinimumHeight, args[2] as Int))
        }
        1972301251 -> super.dispatchDraw(args[1] as Canvas)
        else -> null
    }

    // The 300 by 400 face outline is fitted into the screen rect: the face is cleared, the rest
    // dimmed, then the outline and the progress segment are stroked.
    private fun drawOverlay(canvas: Canvas) {
        // Nothing is drawn without a screen rect. save and restore keep the fitted translate and
        // scale from affecting later drawing on this canvas.
        val target = bounds ?: return
        canvas.save()
        fitCanvasToRect(canvas, defaultBounds, target)
        // Clearing first opens the face area. Then shadowPaint fills beneath what remains,
        // fillPaint strokes the outline and accentPaint the progress path, all in the 300 by 400
        // source space.
        canvas.drawPath(dataHolder.path, borderPaint)
        canvas.drawPaint(shadowPaint)
        canvas.drawPath(dataHolder.path, fillPaint)
        innerPath?.let { canvas.drawPath(it, accentPaint) }
        canvas.restore()
    }

    // Gives access to the superclass drawing.
    private fun `super$onDraw`(p0: Canvas) {
        super.onDraw(p0)
    }

    /**
     * Animation driver for one FaceOverlayView. Its two set-up animators are built during
     * construction through its own dispatch, and it reaches the view through the companion
     * dispatch. The cancelled and animated flags gate startEntryAnimation and restartPulse.
     */
    class AnimationHelper(private var container: FaceOverlayView) {
        // from: class AnimationHelper(private var container: FaceOverlayView)
        private var pulseAnimator: ValueAnimator? = null
        /**
         * Assigned in startEntryAnimation. restartPulse cancels it if it is still running, instead
         * of starting a new animator.
         */
        private var fadeInAnimator: ValueAnimator? = null
        /**
         * Set by startEntryAnimation and by the companion cancel branch (sum 7), cleared by
         * restartPulse. isAnimating reads it through sum 14.
         */
        private var cancelled = false
        /**
         * When true, startEntryAnimation plays only the fade, without baseAnimator.
         */
        private var animated = false
        /**
         * Sum 16: the branch 9 animator played together with the branch 4 animator, with a redraw
         * when the set ends. Building it also sets the view's animating2 to true.
         */
        private val animatorSet: AnimatorSet =
            dispatch(arrayOf<Any?>(this), 1696309957, -1696309941, System.identityHashCode(this)) as AnimatorSet
        /**
         * Sum 5: an animator from AnimatorFactory whose callback redraws the view, plus a listener
         * that redraws once more when it ends.
         */
        private val baseAnimator: Animator =
            dispatch(arrayOf<Any?>(this), 396930889, -396930884, System.identityHashCode(this)) as Animator


    

        /**
         * Setting currentPlayTime seeks every child animator of the set to the matching position.
         */
        fun advance(frameMs: Long) {
            animatorSet.currentPlayTime = frameMs
        }

        // Animates from the current paint color when the overlay reports an active state twice;
        // otherwise the running animator set is ended.
        private fun finishTransition() {
            // Sum 19 returns the view's dataHolder. The PathShape operation applied to it decides
            // whether the colour step runs.
            val overlay = FaceOverlayView.dispatch(
                arrayOf<Any?>(container), 1344361955, -1344361936,
                System.currentTimeMillis().toInt(),
            ) as PathShape
            if (PathShape.dispatchOp(
                    arrayOf<Any?>(overlay), 750380191, -750380185,
                    System.identityHashCode(overlay),
                ) as Boolean
            ) {
                // Sum 39 is the companion's fallback and returns bottomShape, which must pass the
                // same check.
                val currentOverlay = FaceOverlayView.dispatch(
                    arrayOf<Any?>(container), -1765956237, 1765956276,
                    System.currentTimeMillis().toInt(),
                ) as PathShape
                if (PathShape.dispatchOp(
                        arrayOf<Any?>(currentOverlay), 750380191, -750380185,
                        System.identityHashCode(currentOverlay),
                    ) as Boolean
                ) {
                    // Sum 33 returns accentPaint, whose colour at this moment becomes the start
                    // value.
                    val color = (FaceOverlayView.dispatch(
                        arrayOf<Any?>(container), 1306531959, -1306531926,
                        System.currentTimeMillis().toInt(),
                    ) as Paint).color
                    // Sum 29 returns successColor as the end value. The animator comes from branch
                    // 17 and redraws the view on each value.
                    val targetColor = FaceOverlayView.dispatch(
                        arrayOf<Any?>(container), -187078898, 187078927,
                        System.currentTimeMillis().toInt(),
                    ) as Int
                    (dispatch(arrayOf<Any?>(this, color, targetColor), -1749603218, 1749603235, color) as ValueAnimator).start()
                    return
                }
            }
            // When either check fails, end() moves the running set straight to its final values.
            animatorSet.end()
        }


        private fun startEntryAnimation() {
            val fadeInAnimator = dispatch(arrayOf<Any?>(this), -515461608, 515461618, System.identityHashCode(this)) as ValueAnimator
            this.fadeInAnimator = fadeInAnimator
            val set = AnimatorSet()
            // With animated set, only the fade plays. Otherwise baseAnimator starts together with
            // it.
            if (animated) {
                set.play(fadeInAnimator)
            } else {
                set.play(baseAnimator).with(fadeInAnimator)
            }
            set.start()
            // Marks the helper so that the next restartPulse acts.
            cancelled = true
        }


        /**
         * Does nothing unless cancelled is set, and clears it on entry so one call acts once. With
         * no fade running, branch 11 builds a 200 ms animator from 0.3 down to 0 and starts it. A
         * running fade is cancelled instead and nothing new starts.
         */
        private fun restartPulse() {
            if (cancelled) {
                cancelled = false
                if (fadeInAnimator?.isRunning != true) {
                    val pulse = dispatch(
                        arrayOf<Any?>(this, 0.3f), 1546838750, -1546838739,
                        System.identityHashCode(this),
                    ) as ValueAnimator?
                    pulseAnimator = pulse
                    pulse?.start()
                } else {
                    fadeInAnimator?.cancel()
                }
            }
        }

        private fun assignPulseAnimator(animator: ValueAnimator?) {
            pulseAnimator = animator
        }

        /**
         * Branch 8. computeEllipse and setVisible lead here.
         */
        private fun startAnimatorSet() {
            animatorSet.start()
        }
    

        // from: class AnimationHelper(private var container: FaceOverlayView)
        private fun createIntroAnimator(): ValueAnimator {
            // Branch 4: the factory gets 0, 255 and 2000 ms, and its callback only redraws.
            return dispatch(arrayOf<Any?>(this), 519978194, -519978190, System.identityHashCode(this)) as ValueAnimator
        }

        private fun createLoopAnimator(): ValueAnimator {
            // Branch 9: an animator from AnimatorFactory whose callback redraws the view.
            return dispatch(arrayOf<Any?>(this), 423043065, -423043056, System.identityHashCode(this)) as ValueAnimator
        }

        private fun createColorAnimator(from: Int, to: Int): ValueAnimator {
            // Branch 17: animates between two colour ints.
            return dispatch(arrayOf<Any?>(this, from, to), -1749603218, 1749603235, from) as ValueAnimator
        }

        private fun createFadeAnimator(from: Float): ValueAnimator {
            // Branch 11: from the given value down to 0 over 200 ms.
            return dispatch(arrayOf<Any?>(this, from), 1546838750, -1546838739, System.identityHashCode(this)) as ValueAnimator
        }

        private fun createOutroAnimator(): ValueAnimator {
            return dispatch(arrayOf<Any?>(this), -515461608, 515461618, System.identityHashCode(this)) as ValueAnimator
        }

        private fun createTransition(): Animator {
            return dispatch(arrayOf<Any?>(this), 396930889, -396930884, System.identityHashCode(this)) as Animator
        }

        private fun createAnimatorSet(): AnimatorSet {
            return dispatch(arrayOf<Any?>(this), 1696309957, -1696309941, System.identityHashCode(this)) as AnimatorSet
        }

        fun setVisible(visible: Boolean) {
            dispatch(arrayOf<Any?>(this, visible), -1658939079, 1658939087, System.identityHashCode(this))
        }

        private fun hide() {
            dispatch(arrayOf<Any?>(this), -511879914, 511879915, System.identityHashCode(this))
        }

        private fun show() {
            dispatch(arrayOf<Any?>(this), -654957513, 654957513, System.identityHashCode(this))
        }

        fun start() {
            // Branch 3 runs finishTransition.
            dispatch(arrayOf<Any?>(this), 1991986250, -1991986247, System.identityHashCode(this))
        }

        fun stop() {
            // Branch 12 runs startEntryAnimation.
            dispatch(arrayOf<Any?>(this), -1612926750, 1612926762, System.identityHashCode(this))
        }
    

        companion object {
            private var helperSeed = 1
            private var helperStep = 0

            // The branch taken is the sum of key and salt.
            @JvmStatic
            fun dispatch(args: Array<Any?>, key: Int, salt: Int, seed: Int): Any? {
                // mixed only feeds terms that cancel out: for any seed the switch value equals key
                // + salt, with wrap-around. Example: 1991986250 + -1991986247 = 3 reaches
                // finishTransition.
                val mixed = seed.inv() or key
                val repeatSetting: Int = 2
                val result: Any?
                when (key * -494 + salt * -494 + (key or salt).inv() * -495 + mixed * 495
                        + ((key.inv() or salt.inv()).inv() or mixed.inv()) * 495) {
                    // Branch 1: the two-second pulse animator described at createPulseAnimator.
                    1 -> result = createPulseAnimator(args)
                    2 -> result = getBaseAnimator(args)
                    3 -> result = (args[0] as AnimationHelper).finishTransition()
                    4 -> {
                        val helper = args[0] as AnimationHelper
                        val padding = 2 % 2
                        val view = helper.container
                        // The callback only redraws. The animated value is not stored anywhere.
                        val onUpdate: (Float) -> Unit = { view.invalidate() }
                        // 0, 255 and 2000 ms are passed as the range and duration. repeatSetting
                        // fills both following slots.
                        result = AnimatorFactory.factoryDispatch(
                            arrayOf<Any?>(0.0f, 255.0f, 2000L, repeatSetting, repeatSetting, onUpdate),
                            -1286712056, 1286712063, 2) as ValueAnimator
                        val step = helperStep
                        val both = step and 0x5b
                        val either = -(-(step or 0x5b))
                        val next = ((both or either) shl 1) - (either xor both)
                        helperSeed = next % 128
                        val parity = next % 2
                    }
                    5 -> {
                        val helper = args[0] as AnimationHelper
                        val padding = 2 % 2
                        val view = helper.container
                        val onUpdate: (Any?) -> Unit = { view.invalidate() }
                        val animator = AnimatorFactory.factoryDispatch(arrayOf<Any?>(onUpdate), -732200253,
                            732200257, System.currentTimeMillis().toInt()) as ValueAnimator
                        // Besides the update redraws, the end listener redraws once more, so the
                        // final state is drawn after the last update.
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                view.invalidate()
                            }
                        })
                        result = animator as Animator
                        val step = helperSeed
                        val both = step and 0x4b
                        val next = ((step or 0x4b) and both.inv()) + (both shl 1)
                        helperStep = next % 128
                        val parity = next % 2
                    }
                    6 -> result = getFadeInAnimator(args)
                    7 -> result = cancel(args)
                    8 -> result = (args[0] as AnimationHelper).startAnimatorSet()
                    9 -> {
                        val helper = args[0] as AnimationHelper
                        val padding = 2 % 2
                        val view = helper.container
                        val onUpdate: (Any?) -> Unit = { view.invalidate() }
                        result = AnimatorFactory.factoryDispatch(arrayOf<Any?>(onUpdate), -404949891, 404949891,
                            System.currentTimeMillis().toInt()) as ValueAnimator
                        val step = helperStep
                        val next = (step xor 0x2d) + ((step and 0x2d) shl 1)
                        helperSeed = next % 128
                        val parity = next % 2
                    }
                    10 -> result = (args[0] as AnimationHelper).assignPulseAnimator(args[1] as ValueAnimator?)
                    11 -> result = createCollapseAnimator(args)
                    12 -> result = (args[0] as AnimationHelper).startEntryAnimation()
                    13 -> result = buildCollapseAnimator(args)
                    14 -> result = isCancelled(args)
                    15 -> result = (args[0] as AnimationHelper).restartPulse()
                    16 -> {
                        val helper = args[0] as AnimationHelper
                        val padding = 2 % 2
                        // The branch 9 animator leads and the branch 4 animator is paired with it,
                        // so both start together when the set starts.
                        val leadAnimator = dispatch(arrayOf<Any?>(helper), 423043065, -423043056,
                            System.identityHashCode(helper)) as ValueAnimator
                        val pairedAnimator = dispatch(arrayOf<Any?>(helper), 519978194, -519978190,
                            System.identityHashCode(helper)) as ValueAnimator
                        val set = AnimatorSet()
                        set.play(leadAnimator as Animator).with(pairedAnimator as Animator)
                        set.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                helper.container.invalidate()
                            }
                        })
                        // Sum 21 sets the view's animating2 to true while the set is being built,
                        // before it runs.
                        FaceOverlayView.dispatch(arrayOf<Any?>(helper.container, true), -1172401218, 1172401239,
                            System.currentTimeMillis().toInt())
                        val step = helperSeed
                        val next = (step and 0x14) + (step or 0x14) - 1
                        helperStep = next % 128
                        val parity = next % 2
                        result = set
                    }
                    17 -> {
                        val helper = args[0] as AnimationHelper
                        // Colours arrive as any Number and are narrowed to Int.
                        val from = (args[1] as Number).toInt()
                        val to = (args[2] as Number).toInt()
                        val padding = 2 % 2
                        val view = helper.container
                        val onUpdate: (Int) -> Unit = { view.invalidate() }
                        result = AnimatorFactory.factoryDispatch(arrayOf<Any?>(from, to, onUpdate), -982577029,
                            982577034, from) as ValueAnimator
                        val next = helperStep + 77
                        helperSeed = next % 128
                        val parity = next % 2
                    }
                    else -> result = setVisibleState(args)
                }
                return result
            }

            @JvmStatic
            private fun getBaseAnimator(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val padding = 2 % 2
                val step = helperStep
                val next = (step and 0xc) + (step or 0xc) - 1
                val seed = next % 128
                helperSeed = seed
                val parity = next % 2
                val animator = helper.baseAnimator
                val both = seed and 0x3f
                val shifted = ((seed xor 0x3f) or both) shl 1
                val negated = -((seed or 0x3f) and both.inv())
                val sum = (shifted xor negated) + ((negated and shifted) shl 1)
                helperStep = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
                return animator
            }

            @JvmStatic
            private fun cancel(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val padding = 2 % 2
                val step = helperStep + 19
                val seed = step % 128
                helperSeed = seed
                val parity = step % 2
                helper.cancelled = true
                val next = seed + 19
                helperStep = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }

            @JvmStatic
            private fun getFadeInAnimator(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val padding = 2 % 2
                val step = helperStep
                val both = step and 0x39
                val onlyOne = both.inv() and (step or 0x39)
                val doubled = both shl 1
                val next = ((onlyOne or doubled) shl 1) - (doubled xor onlyOne)
                helperSeed = next % 128
                val parity = next % 2
                val animator = helper.fadeInAnimator
                if (parity == 0) {
                    throw ArithmeticException("/ by zero")
                }
                val nextStep = (step and 5) + (step or 5)
                helperSeed = nextStep % 128
                val nextParity = nextStep % 2
                return animator
            }

            @JvmStatic
            private fun buildCollapseAnimator(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val value = (args[1] as Number).toFloat()
                val padding = 2 % 2
                val step = helperStep
                val both = step and 0x1d
                val next = ((step or 0x1d) and both.inv()) - (both shl 1).inv() - 1
                helperSeed = next % 128
                val parity = next % 2
                val animator: ValueAnimator
                if (parity == 0) {
                    animator = dispatch(arrayOf<Any?>(helper, value), 1546838750, -1546838739,
                        System.identityHashCode(helper)) as ValueAnimator
                    throw ArithmeticException("/ by zero")
                } else {
                    animator = dispatch(arrayOf<Any?>(helper, value), 1546838750, -1546838739,
                        System.identityHashCode(helper)) as ValueAnimator
                }
                return animator
            }

            @JvmStatic
            private fun isCancelled(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val padding = 2 % 2
                val step = helperSeed
                val xorPart = (step and 0x41.inv()) or (step.inv() and 0x41)
                val carry = (step and 0x41) shl 1
                val next = (xorPart xor carry) + ((carry and xorPart) shl 1)
                val seed = next % 128
                helperStep = seed
                val parity = next % 2
                val cancelled = helper.cancelled
                val doubled = ((seed xor 0x39) or (seed and 0x39)) shl 1
                val negated = -((seed.inv() and 0x39) or (seed and 0x39.inv()))
                val sum = (doubled and negated) + (negated or doubled)
                helperSeed = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
                return cancelled
            }
        

            private var guardFlag = 1
            private var cursorBackup = 0

            // Shows the helper when the flag is set, hides it otherwise.
            private fun setVisibleState(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val flag = args[1] as Boolean
                val i = 2 % 2
                val i1 = cursorBackup
                val i2 = i1 and 63
                val i3 = (i1 xor 63) or i2
                val i4 = (i2 and i3) + (i2 or i3)
                guardFlag = i4 % 128
                val i5 = i4 % 2

                if (!(!flag)) {
                    val i6 =
                        ((i1 or 39) shl 1) - (-((i1 and 39.inv()) or (i1.inv() and 39))).inv() - 1
                    guardFlag = i6 % 128
                    val i7 = i6 % 2

                    dispatch(
                        arrayOf<Any?>(helper),
                        -654957513,
                        654957513,
                        System.identityHashCode(helper)
                    )
                    val i8 = guardFlag
                    val i9 = i8 and 61
                    val i10 = i9 - ((i8 xor 61) or i9).inv() - 1
                    cursorBackup = i10 % 128
                    val i11 = i10 % 2

                    return null
                }
                dispatch(
                    arrayOf<Any?>(helper),
                    -511879914,
                    511879915,
                    System.identityHashCode(helper)
                )
                val i6 = cursorBackup
                val i7 = i6 and 51
                val i8 = (((i6 xor 51) or i7) shl 1) - (-((i6 or 51) and i7.inv())).inv() - 1
                guardFlag = i8 % 128
                if (i8 % 2 == 0) {
                    val i9 = 50 / 0
                }

                return null
            }

            // Linear 0 -> 0.3 animation over two seconds that restarts itself through its listener.
            private fun createPulseAnimator(args: Array<Any?>): Any? {
                val args1 = arrayOfNulls<Any>(4)
                val helper = args[0] as AnimationHelper
                val i = 2 % 2
                // The same FloatRef instance goes to FloatRefUpdater and to
                // RestartAnimationListener, so both work on one value holder.
                val ref = Ref.FloatRef()
                val function = FloatRefUpdater(helper.container, ref)
                args1[0] = 0.0f
                args1[1] = 0.3f
                args1[2] = 2000L
                args1[3] = function
                val animator = AnimatorFactory.factoryDispatch(
                    args1,
                    874239811,
                    -874239805,
                    System.currentTimeMillis().toInt()
                ) as ValueAnimator
                // Linear pacing keeps the value moving at a constant rate over the two seconds.
                animator.setInterpolator(LinearInterpolator())
                animator.addListener(RestartAnimationListener(helper, ref))
                val i1 = cursorBackup
                val i2 = i1 and 61
                val i3 = (i1 or 61) and i2.inv()
                val i4 = i2 shl 1
                val i5 = ((i3 or i4) shl 1) - (i3 xor i4)
                guardFlag = i5 % 128
                if (i5 % 2 == 0) {
                    val i6 = 87 / 0
                }

                return animator
            }

            private fun createCollapseAnimator(args: Array<Any?>): Any? {
                val args1 = arrayOfNulls<Any>(4)
                val helper = args[0] as AnimationHelper
                val floatValue = (args[1] as Number).toFloat()
                val i = 2 % 2
                // PathDrawer receives the view. The range runs from args[1] down to 0 over 200 ms.
                val function = PathDrawer(helper.container)
                args1[0] = floatValue
                args1[1] = 0.0f
                args1[2] = 200L
                args1[3] = function
                val animator = AnimatorFactory.factoryDispatch(
                    args1,
                    874239811,
                    -874239805,
                    System.currentTimeMillis().toInt()
                ) as ValueAnimator

                val i1 = cursorBackup
                val i2 = i1 and 37
                val i3 = ((i1 or 37) and i2.inv()) + (i2 shl 1)
                guardFlag = i3 % 128
                if (i3 % 2 == 0) {
                    throw NullPointerException()
                }

                return animator
            }

            /**
             * Sum 13 runs buildCollapseAnimator with from as the start value.
             */
            fun fadeAnimatorOf(helper: AnimationHelper, from: Float): ValueAnimator {
                return dispatch(
                    arrayOf<Any?>(helper, from),
                    -734727860,
                    734727873,
                    System.currentTimeMillis().toInt()
                ) as ValueAnimator
            }

            /**
             * Sum 15 runs restartPulse on the helper.
             */
            fun assignAnimator(helper: AnimationHelper, animator: ValueAnimator) {
                dispatch(
                    arrayOf<Any?>(helper, animator),
                    1416848643,
                    -1416848628,
                    System.currentTimeMillis().toInt()
                )
            }

            /**
             * Sum 6 runs getFadeInAnimator.
             */
            fun animatorOf(helper: AnimationHelper): ValueAnimator {
                return dispatch(
                    arrayOf<Any?>(helper),
                    -871782077,
                    871782083,
                    System.currentTimeMillis().toInt()
                ) as ValueAnimator
            }

            /**
             * Sum 7 runs cancel, which sets the helper's cancelled flag.
             */
            fun refresh(helper: AnimationHelper) {
                dispatch(
                    arrayOf<Any?>(helper),
                    -1006343379,
                    1006343386,
                    System.currentTimeMillis().toInt()
                )
            }

            /**
             * Sum 2 runs getBaseAnimator.
             */
            fun getCurrentAnimator(helper: AnimationHelper): Animator {
                return dispatch(
                    arrayOf<Any?>(helper),
                    -585497489,
                    585497491,
                    System.currentTimeMillis().toInt()
                ) as Animator
            }

            /**
             * Sum 14 runs isCancelled, which returns the helper's cancelled flag.
             */
            fun isAnimating(helper: AnimationHelper): Boolean {
                return dispatch(
                    arrayOf<Any?>(helper),
                    790176139,
                    -790176125,
                    System.currentTimeMillis().toInt()
                ) as Boolean
            }
        
        }
    }

    /**
     * Plays the completion sequence once per instance. First a 200 ms change of fillPaint's colour
     * to successColor runs, then a 1-to-2 scale together with a fade of fillPaint, all applied
     * through the view's companion dispatch. container must be non-null when branch 2 builds the
     * scale animator.
     */
    class AnimationSequence(private var container: FaceOverlayView?) {
        /**
         * Non-null means a sequence was already built, and startSequence then returns without
         * starting another. prepareAnimations (branch 1) clears it, and cancelAnimations (branch
         * 7) only cancels it.
         */
        private var animatorSet: AnimatorSet? = null

        /**
         * Branch 7 cancels the set if there is one.
         */
        fun cancelAnimations() {
            dispatchOperation(arrayOf<Any?>(this), 1585970157, -1585970150, System.identityHashCode(this))
        }

        /**
         * Branch 2: the 1-to-2 scale animator lasting startDelayMs.
         */
        private fun createValueAnimator(onFinish: (() -> Unit)?, startDelayMs: Long): ValueAnimator? {
            return dispatchOperation(arrayOf<Any?>(this, onFinish, startDelayMs), 1633641627, -1633641625, System.identityHashCode(this)) as ValueAnimator?
        }

        /**
         * Branch 5: the 200 ms colour animator.
         */
        private fun createDefaultAnimator(): ValueAnimator? {
            return dispatchOperation(arrayOf<Any?>(this), 992978086, -992978081, System.identityHashCode(this)) as ValueAnimator?
        }

        /**
         * Branch 4: builds the full set without starting it.
         */
        private fun createAnimatorSet(onFinish: (() -> Unit)?, startDelayMs: Long, startAfterMs: Long): AnimatorSet? {
            return dispatchOperation(arrayOf<Any?>(this, onFinish, startDelayMs, startAfterMs), 595766919, -595766915, System.identityHashCode(this)) as AnimatorSet?
        }

        /**
         * Branch 0 falls to startSequence, which builds and starts the set on the first call.
         */
        fun playSequence(onFinish: (() -> Unit)?, runnable: Runnable?, startDelayMs: Int, startAfterMs: Int) {
            dispatchOperation(arrayOf<Any?>(this, onFinish, runnable, startDelayMs, startAfterMs), 891694049, -891694049, startDelayMs)
        }


    

        companion object {
            private var sequenceGuard = 1
            private var sequenceCursor = 0

            // Routes an operation code pair to its implementation.
            fun dispatchOperation(args: Array<Any?>, op: Int, key: Int, seed: Int): Any? {
                // The switch value equals op + key for any seed, with wrap-around. Example:
                // 891694049 + -891694049 = 0 matches no case and runs startSequence.
                val i3 = op.inv()
                val result: Any?
                when (op * -380 + key * 382 + (key or seed or i3) * -381 +
                        ((op or key).inv() or ((seed.inv() or key).inv() or (key.inv() or i3).inv())) * 381 +
                        (i3 or key).inv() * 381) {
                    1 -> {
                        val sequence = args[0] as AnimationSequence
                        val i4 = 2 % 2
                        val i5 = sequenceGuard
                        val i6 = i5 and 0x55
                        val i7 = -(-((i5 xor 0x55) or i6))
                        val i8 = (i6 and i7) + (i7 or i6)
                        sequenceCursor = i8 % 128
                        val i9 = sequenceCursor
                        val i10 = i8 % 2
                        // Clearing the set lets the next playSequence build and start a new one.
                        sequence.animatorSet = null
                        val i11 = i9 + 45
                        sequenceGuard = i11 % 128
                        val i12 = i11 % 2
                        result = null
                    }
                    2 -> {
                        val sequence = args[0] as AnimationSequence
                        val function = args[1] as Function0<*>
                        val longValue = (args[2] as Number).toLong()
                        val i4 = 2 % 2
                        // Example: a longValue of 400 runs the value from 1 to 2 in 400 ms, slow
                        // at first because of AccelerateInterpolator.
                        val animator = ValueAnimator.ofFloat(1.0f, 2.0f).setDuration(longValue)
                        result = animator
                        animator.setInterpolator(AccelerateInterpolator())
                        // AnimationStartListener receives onFinish and the view. container!!
                        // throws when the sequence has no view.
                        animator.addListener(AnimationStartListener(function as () -> Unit, sequence.container!!))
                        val overlay = sequence.container
                        // Each value goes through sum 6 to onScaleFrame, which offsets and scales
                        // the view's startAnimator shape.
                        animator.addUpdateListener { applyScaleUpdate(overlay, it) }
                        val i5 = sequenceGuard
                        val i6 = i5 and 0x59
                        val i7 = i6 - (-(-((i5 xor 0x59) or i6))).inv() - 1
                        sequenceCursor = i7 % 128
                        val i8 = i7 % 2
                    }
                    3 -> result = onAlphaFrame(args)
                    4 -> result = buildAnimatorSet(args)
                    5 -> {
                        val values = arrayOfNulls<Any>(2)
                        val endArgs = arrayOfNulls<Any>(1)
                        val startArgs = arrayOfNulls<Any>(1)
                        val sequence = args[0] as AnimationSequence
                        val i4 = 2 % 2
                        val evaluator = ArgbEvaluator()
                        startArgs[0] = sequence.container
                        // Sum 4 returns currentAlpha, so the colour change starts from the colour
                        // fillPaint was configured with.
                        val startColor = FaceOverlayView.dispatch(
                            startArgs,
                            2106457045,
                            -2106457041,
                            System.currentTimeMillis().toInt()
                        ) as Int
                        endArgs[0] = sequence.container
                        values[0] = startColor
                        // Sum 29 returns successColor as the target.
                        values[1] = FaceOverlayView.dispatch(
                            endArgs,
                            -187078898,
                            187078927,
                            System.currentTimeMillis().toInt()
                        ) as Int
                        // ArgbEvaluator blends each channel of the packed ARGB ints separately.
                        val animator = ValueAnimator.ofObject(evaluator, *values).setDuration(200L)
                        val overlay = sequence.container
                        // Values go through sum 3 to onAlphaFrame, which sets fillPaint's colour
                        // and redraws.
                        animator.addUpdateListener { applyIntegerUpdate(overlay, it) }
                        val i5 = sequenceCursor
                        val i6 = (i5 and 0x53.inv()) or (i5.inv() and 0x53)
                        val i7 = (i5 and 0x53) shl 1
                        val i8 = (i6 xor i7) + ((i7 and i6) shl 1)
                        sequenceGuard = i8 % 128
                        val i9 = i8 % 2
                        result = animator
                    }
                    6 -> result = onScaleFrame(args)
                    7 -> result = cancelAnimatorSet(args)
                    else -> result = startSequence(args)
                }
                return result
            }

            // Builds and starts the sequence unless one is already set.
            private fun startSequence(args: Array<Any?>): Any? {
                val sequence = args[0] as AnimationSequence
                val function = args[1] as Function0<*>
                val runnable = args[2] as Runnable?
                val intValue = (args[3] as Number).toInt()
                val intValue1 = (args[4] as Number).toInt()
                val i = 2 % 2
                val i1 = sequenceGuard
                val i2 = ((i1 or 0x17) shl 1) - (i1 xor 0x17)
                sequenceCursor = i2 % 128
                run l1@{
                    if (i2 % 2 != 0) {
                        val set = sequence.animatorSet
                        val i3 = 58 / 0
                        if (set == null) {
                            return@l1
                        }
                    } else {
                        // An existing set means the sequence was already built, so the call
                        // returns without building or starting anything.
                        if (sequence.animatorSet == null) {
                            return@l1
                        }
                    }
                    val i3 = sequenceGuard
                    val i4 = i3 and 0x6d
                    val i5 = ((i3 xor 0x6d) or i4) shl 1
                    val i6 = -((i3 or 0x6d) and i4.inv())
                    val i7 = ((i5 or i6) shl 1) - (i6 xor i5)
                    sequenceCursor = i7 % 128
                    val i8 = i7 % 2
                    return null
                }
                // Sum 4 builds the set, with args[3] as the scale and fade duration and args[4] as
                // the set's start delay.
                val set = dispatchOperation(
                    arrayOf<Any?>(sequence, function, intValue.toLong(), intValue1.toLong()),
                    595766919,
                    -595766915,
                    System.identityHashCode(sequence)
                ) as AnimatorSet?
                sequence.animatorSet = set
                if (runnable != null) {
                    val i3 = sequenceCursor
                    val i4 = (i3 xor 0x19) + ((i3 and 0x19) shl 1)
                    sequenceGuard = i4 % 128
                    if (i4 % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (set != null) {
                        // The runnable is attached only when a set was built. A null runnable adds
                        // no listener.
                        set.addListener(CompletionEndListener(sequence, runnable))
                        val i5 = sequenceCursor + 57
                        sequenceGuard = i5 % 128
                        val i6 = i5 % 2
                    }
                }
                val set1 = sequence.animatorSet
                if (set1 != null) {
                    val i3 = sequenceGuard
                    val i4 = ((i3 xor 0xd) or (i3 and 0xd)) shl 1
                    val i5 = -((i3.inv() and 0xd) or (i3 and 0xd.inv()))
                    val i6 = ((i4 or i5) shl 1) - (i5 xor i4)
                    sequenceCursor = i6 % 128
                    val i7 = i6 % 2
                    // Only the newly built set is started. The caller's onFinish travels inside
                    // the scale animator's start listener.
                    set1.start()
                    val i8 = -2 - (sequenceGuard + 8).inv()
                    sequenceCursor = i8 % 128
                    val i9 = i8 % 2
                }
                val i3 = sequenceGuard + 10
                val i4 = i3.inv() + (i3 shl 1)
                sequenceCursor = i4 % 128
                if (i4 % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }
        

            @JvmStatic
            private fun buildAnimatorSet(args: Array<Any?>): Any? {
                val sequence: AnimationSequence = args[0]!! as AnimationSequence
                val onFinish: kotlin.jvm.functions.Function0<kotlin.Unit>? = args[1] as kotlin.jvm.functions.Function0<kotlin.Unit>?
                val startDelayMs: Long = (args[2]!! as Number).toLong()
                val startAfterMs: Long = (args[3]!! as Number).toLong()
                val percentAnimator: android.animation.ValueAnimator = dispatchOperation(arrayOf<Any?>(sequence), 992978086, -992978081, System.identityHashCode(sequence)) as android.animation.ValueAnimator
                val alphaAnimator: android.animation.ValueAnimator = dispatchOperation(arrayOf<Any?>(sequence, onFinish, startDelayMs), 1633641627, -1633641625, System.identityHashCode(sequence)) as android.animation.ValueAnimator
                // Sum 27 leads to animateTransition, with startDelayMs as the fade's duration.
                val gradientAnimator: android.animation.ValueAnimator = FaceOverlayView.dispatch(arrayOf<Any?>(sequence.container, startDelayMs), 525008402, -525008375, System.currentTimeMillis().toInt()) as android.animation.ValueAnimator
                val animatorSet: AnimatorSet = AnimatorSet()
                // After startAfterMs the 200 ms colour change plays first. When it ends, the scale
                // and the fade start together, both lasting startDelayMs. Example: startDelayMs
                // 300 and startAfterMs 100 finish 100 + 200 + 300 = 600 ms after start().
                animatorSet.setStartDelay(startAfterMs)
                animatorSet.play(percentAnimator).before(alphaAnimator)
                animatorSet.play(alphaAnimator).with(gradientAnimator)
                return animatorSet
            }

            @JvmStatic
            private fun onScaleFrame(args: Array<Any?>): Any? {
                val container: FaceOverlayView = args[0]!! as FaceOverlayView
                val animator: android.animation.ValueAnimator = args[1]!! as android.animation.ValueAnimator
                // A value that is not a Float is ignored and nothing is redrawn.
                val fraction: Float? = animator.getAnimatedValue() as? Float
                if (fraction != null) {
                    val percent: Float = fraction.toFloat()
                    // Example: percent 1.5 gives offsets (300 - 450) / 2 = -75 and (400 - 600) / 2
                    // = -100, half of the growth in each direction.
                    val scaleStart: Float = 300f
                    val scaleStart2: Float = 400f
                    // Offsets the shape so that it stays centred while it scales.
                    val path: PathShape? = FaceOverlayView.dispatch(arrayOf<Any?>(container), -353039323, 353039361, System.currentTimeMillis().toInt()) as PathShape?
                    PathShape.dispatchOp(arrayOf<Any?>(path, (scaleStart - (scaleStart * percent)) / 2f, (scaleStart2 - (scaleStart2 * percent)) / 2f), 1273586280, -1273586279, System.identityHashCode(path))
                    // Both lookups use sum 38, so percentPath is the same startAnimator shape,
                    // which then receives a second PathShape operation carrying percent.
                    val percentPath: PathShape? = FaceOverlayView.dispatch(arrayOf<Any?>(container), -353039323, 353039361, System.currentTimeMillis().toInt()) as PathShape?
                    PathShape.dispatchOp(arrayOf<Any?>(percentPath, percent), 2000098771, -2000098768, System.identityHashCode(percentPath))
                    container.invalidate()
                }
                return null
            }

            @JvmStatic
            private fun applyScaleUpdate(container: FaceOverlayView?, animator: ValueAnimator?) {
                dispatchOperation(arrayOf<Any?>(container, animator), 2057070237, -2057070231, System.currentTimeMillis().toInt())
            }

            @JvmStatic
            private fun onAlphaFrame(args: Array<Any?>): Any? {
                val container: FaceOverlayView = args[0]!! as FaceOverlayView
                val animator: android.animation.ValueAnimator = args[1]!! as android.animation.ValueAnimator
                // A value that is not an Int is ignored.
                val alpha: Int? = animator.getAnimatedValue() as? Int
                if (alpha != null) {
                    val value: Int = alpha.toInt()
                    // Sum 8 runs invalidateState, which forwards to getCenterX(alpha) through sum
                    // 20 and sets fillPaint's colour.
                    FaceOverlayView.dispatch(arrayOf<Any?>(container, value), -1831409838, 1831409846, value)
                }
                return null
            }

            @JvmStatic
            private fun applyIntegerUpdate(container: FaceOverlayView?, animator: ValueAnimator?) {
                dispatchOperation(arrayOf<Any?>(container, animator), -1986950978, 1986950981, System.currentTimeMillis().toInt())
            }

            @JvmStatic
            private fun cancelAnimatorSet(args: Array<Any?>): Any? {
                val sequence: AnimationSequence = args[0] as AnimationSequence
                // Cancelling an AnimatorSet also cancels its running children. A null set is
                // skipped.
                sequence.animatorSet?.cancel()
                return null
            }

            @JvmStatic
            fun prepareAnimations(sequence: AnimationSequence?) {
                dispatchOperation(arrayOf<Any?>(sequence), -714231769, 714231770, System.currentTimeMillis().toInt())
            }
        
        }
    }

    companion object {
        // The face outline's own size in pixels (the 300 by 400 shape of PathShape).
        private const val FACE_WIDTH_IN_PIX = 300
        private const val FACE_HEIGHT_IN_PIX = 400
        /**
         * Uses Resources.getSystem(), which needs no Context.
         */
        private val Float.pixelFromDp: Float get() = this * Resources.getSystem().displayMetrics.density

        private object ShapeDrawableHelper {
            fun createArgb8888(width: Int, height: Int): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            /**
             * Eight radii, an x and a y radius for each of the four corners, all 100 px.
             */
            fun createCornerRadii(): FloatArray = FloatArray(8) { 100f }
        }

        private object Constants {
            val SEMI_TRANSPARENT_DARK_GRAY = Color.parseColor("#B3333333")
            val XFER_SRC_IN = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }

        /** The selector table: the sum of key and offset picks the member; args[0] is the view where one is passed. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            // view is null when args[0] is not a view, as for branch 7 (a Canvas), 24 (a Paint)
            // and 37 (an Int), and those branches do not use it.
            val view = args[0] as? FaceOverlayView
            // Each caller passes an offset close to the negation of its key, so the sums stay
            // small. Example: -1740877679 + 1740877699 = 20 selects getCenterX. A sum outside 0 to
            // 38 falls through to bottomShape.
            return when (key + offset) {
                0 -> onDrawFrame(args)
                1 -> view!!.animateTransition((args[1] as Number).toLong())
                2 -> configureTrackPaints(args)
                3 -> view!!.detachLayers()
                4 -> getAnimator(args)
                5 -> showOverlay(args)
                6 -> view!!.showOverlay()
                7 -> fitCanvasToRect(args[0] as Canvas, args[1] as Rect?, args[2] as Rect?)
                8 -> invalidateState(args)
                9 -> view!!.getHsvBuffer((args[1] as Number).toFloat())
                10 -> view!!.getStatusBarHeight()
                11 -> getFrameState(args)
                12 -> animateProgress(args)
                13 -> view!!.clearOverlay()
                14 -> onLayoutChildren(args)
                15 -> view!!.configureStrokePaint()
                16 -> view!!.applySecondaryColor()
                17 -> view!!.releaseDeferredAction()
                18 -> configureSelectionPaint(args)
                19 -> view!!.dataHolder
                20 -> view!!.getCenterX(args[1] as Int)
                21 -> getCenterY(args)
                22 -> view!!.layoutChildren(args[1] as Boolean, args[2] as Int, args[3] as Int, args[4] as Int, args[5] as Int)
                23 -> view!!.getDefaultValue()
                24 -> (args[0] as Paint).apply { color = args[1] as Int }
                25 -> getBasePaint(args)
                26 -> view!!.drawOverlay(args[1] as Canvas)
                27 -> createAnimator(args)
                28 -> getProgressColor(args)
                29 -> getSuccessColor(args)
                30 -> view!!.computeEllipse(args[1] as Boolean)
                31 -> computeRingRadius(args)
                32 -> view!!.animateProgress((args[1] as Number).toFloat(), (args[2] as Number).toFloat(), (args[3] as Number).toLong())
                33 -> computeHsv(args)
                34 -> view!!.computeScale
                35 -> view!!.applyAccentColor()
                36 -> view!!.fillPaint
                37 -> computeHsv(args[0] as Int, args[1] as FloatArray)
                38 -> getSelectedIndex(args)
                else -> view!!.bottomShape
            }
        }

        @JvmStatic
        private var counterSeed: Int = 1

        @JvmStatic
        private var counterValue: Int = 0

        // Obfuscation counter arithmetic run at class load.
        init {
            val cachedKey = counterSeed
            val mask1 = cachedKey and 119
            val mask2 = (cachedKey xor 119) or mask1
            val negated = -(-mask2)
            val intersection = mask1 and negated
            val intervalHint = intersection + (negated or mask1)
            counterValue = intervalHint % 128
            val delay = intervalHint % 2
        }
    

        /**
         * Alpha is dropped. output receives hue in 0 to 360 and saturation and value in 0 to 1.
         */
        internal fun computeHsv(color: Int, output: FloatArray) {
            Color.RGBToHSV(Color.red(color), Color.green(color), Color.blue(color), output)
        }

        // Centers the source rect inside the target rect, scaled by the width ratio.
        internal fun fitCanvasToRect(canvas: Canvas, source: Rect?, target: Rect?) {
            // Null rects throw at the non-null assertions. Example: source 300 by 400 and target
            // (0, 0, 1080, 1920) give scaleX 3.6 and shifts of 540 - 150 * 3.6 = 0 and 960 - 200 *
            // 3.6 = 240, so the outline fills 1080 by 1440, centred vertically. A target shorter
            // than four thirds of its width is overrun: for 1080 by 1000 the vertical shift is 500
            // - 720 = -220.
            val scaleX: Float = target!!.width().toFloat() / source!!.width()
            val scaleY: Float = target.height().toFloat() / source.height()
            val sourceHalfWidth: Int = source.width() / 2
            val sourceHalfHeight: Int = source.height() / 2
            val targetHalfWidth: Int = target.width() / 2
            val targetHalfHeight: Int = target.height() / 2
            // The integer halves truncate, so odd sizes shift the result by up to half a pixel
            // before scaling. Both offsets use scaleX, matching the canvas scale on both axes.
            canvas.translate(
                targetHalfWidth - sourceHalfWidth * scaleX + target.left,
                targetHalfHeight - sourceHalfHeight * scaleX + target.top
            )
            canvas.scale(scaleX, scaleX)
        }
    

        /**
         * Sum 20 forwards the colour to getCenterX, which sets fillPaint's colour and redraws.
         */
        private fun invalidateState(args: Array<Any?>) {
            val `this` = args[0] as FaceOverlayView
            val alpha = (args[1] as Number).toInt()
            dispatch(
                arrayOf<Any?>(`this`, alpha),
                -1740877679,
                1740877699,
                alpha
            )
        }

        /**
         * Sum 1 runs animateTransition with the given duration.
         */
        private fun createAnimator(args: Array<Any?>): ValueAnimator? {
            val `this` = args[0] as FaceOverlayView
            val duration = (args[1] as Number).toLong()
            return dispatch(
                arrayOf<Any?>(`this`, duration),
                314589962,
                -314589961,
                System.identityHashCode(`this`)
            ) as ValueAnimator?
        }

        /**
         * Returns currentAlpha, the packed colour AnimationSequence's colour change starts from.
         * getRingColor reaches it through sum 4.
         */
        private fun getAnimator(args: Array<Any?>): Int {
            val `this` = args[0] as FaceOverlayView
            return `this`.currentAlpha
        }

        /**
         * Reached by dispatchNow through sum 5.
         */
        private fun showOverlay(args: Array<Any?>) {
            val `this` = args[0] as FaceOverlayView
            `this`.hasLayout = true
        }

        /**
         * Replaces innerPath, including with null. Reached by setClipPath through sum 28.
         */
        private fun getProgressColor(args: Array<Any?>) {
            val `this` = args[0] as FaceOverlayView
            val path = args[1] as Path?
            `this`.innerPath = path
        }

        /**
         * Reached through sum 29 by getRingWidth, finishTransition and AnimationSequence's colour
         * animator.
         */
        private fun getSuccessColor(args: Array<Any?>): Int {
            val `this` = args[0] as FaceOverlayView
            return `this`.successColor
        }

        /**
         * Reached by getStrokePaint through sum 25.
         */
        private fun getBasePaint(args: Array<Any?>): Paint {
            val `this` = args[0] as FaceOverlayView
            return `this`.basePaint
        }

        /**
         * Returns accentPaint. Reached through sum 33 by getBackgroundPaint and finishTransition.
         */
        private fun computeHsv(args: Array<Any?>): Paint {
            val `this` = args[0] as FaceOverlayView
            return `this`.accentPaint
        }

        /**
         * Returns startAnimator. Reached through sum 38 by onScaleFrame and getCenterElement.
         */
        private fun getSelectedIndex(args: Array<Any?>): PathShape? {
            val `this` = args[0] as FaceOverlayView
            return `this`.startAnimator
        }

        /**
         * Reached through sum 21 by setAnimating and by AnimationHelper branch 16.
         */
        private fun getCenterY(args: Array<Any?>) {
            val `this` = args[0] as FaceOverlayView
            val value = args[1] as Boolean
            `this`.animating2 = value
        }
    

        private fun getFrameState(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView

            // Clearing willNotDraw makes the view call onDraw. A ViewGroup skips onDraw by
            // default.
            view.alpha = 1f
            view.setWillNotDraw(false)

            // Sum 18 styles fillPaint and sum 2 styles glowPaint, borderPaint2 and arcPaint.
            dispatch(arrayOf<Any?>(view), 1660173129, -1660173111, System.identityHashCode(view))
            dispatch(arrayOf<Any?>(view), -143540326, 143540328, System.identityHashCode(view))
            // Sum 24 colours infoPaint and errorPaint. Sum 37 converts the same colours to HSV,
            // into anglesB and anglesA.
            dispatch(arrayOf<Any?>(view.infoPaint, view.infoColor), -794692471, 794692495, view.infoColor)
            dispatch(arrayOf<Any?>(view.errorPaint, view.errorColor), -794692471, 794692495, view.errorColor)
            dispatch(arrayOf<Any?>(view.infoColor, view.anglesB), 1284547526, -1284547489, view.infoColor)
            dispatch(arrayOf<Any?>(view.errorColor, view.anglesA), 1284547526, -1284547489, view.errorColor)

            // The base hues come from those arrays, so getHsvBuffer rotates starting from the
            // theme colours' hues.
            view.endAngle = view.anglesB.first()
            view.startAngle = view.anglesA.first()

            // Clears the covered pixels instead of painting over them
            view.borderPaint.style = Paint.Style.FILL
            view.borderPaint.isAntiAlias = true
            view.borderPaint.color = Color.TRANSPARENT
            view.borderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

            view.invalidate()
            return null
        }

        /**
         * fillPaint strokes the outline at 6 px, not dp, with square caps. Its colour is
         * currentAlpha, which is opaque white while it is still -1.
         */
        private fun configureSelectionPaint(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView

            view.fillPaint.style = Paint.Style.STROKE
            view.fillPaint.strokeWidth = 6f
            view.fillPaint.strokeCap = Paint.Cap.SQUARE
            view.fillPaint.isAntiAlias = true
            view.fillPaint.color = view.currentAlpha
            return null
        }

        /**
         * Three 6 px stroke paints: glowPaint with round caps, borderPaint2 in opaque white with
         * square caps, and arcPaint in accentColor with round caps.
         */
        private fun configureTrackPaints(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView

            view.glowPaint.style = Paint.Style.STROKE
            view.glowPaint.strokeWidth = 6f
            view.glowPaint.strokeCap = Paint.Cap.ROUND
            view.glowPaint.isAntiAlias = true
            view.glowPaint.color = Color.parseColor("#7cFFFFFF")

            view.borderPaint2.style = Paint.Style.STROKE
            view.borderPaint2.strokeWidth = 6f
            view.borderPaint2.strokeCap = Paint.Cap.SQUARE
            view.borderPaint2.isAntiAlias = true
            view.borderPaint2.color = Color.WHITE

            view.arcPaint.style = Paint.Style.STROKE
            view.arcPaint.strokeWidth = 6f
            view.arcPaint.strokeCap = Paint.Cap.ROUND
            view.arcPaint.isAntiAlias = true
            view.arcPaint.color = view.accentColor
            return null
        }

        private fun animateProgress(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView
            val fraction = (os[1] as Number).toFloat()
            val duration = (os[2] as Number).toLong()

            // Maps the fraction into the 0.3..1.0 range
            val targetB = 0.3f + fraction * 0.7f

            // The animator runs from the stored progress to the target. Example: progress 0.3 and
            // fraction 0.5 animate to 0.3 + 0.35 = 0.65. Sum 32 reaches the instance
            // animateProgress, which writes each value back into progress.
            val progressAnim = dispatch(
                arrayOf<Any?>(view, view.progress, targetB, duration),
                -1419531933,
                1419531965,
                System.identityHashCode(view)
            ) as ValueAnimator

            // A fraction of exactly 1 gives 0.3f + 0.7f, which is exactly 1f in float arithmetic,
            // so HideEndListener is attached. A fraction above 1 overshoots and attaches nothing.
            if (targetB == 1f) {
                progressAnim.addListener(HideEndListener(view) as Animator.AnimatorListener)
            }

            // progress holds the target before the animator starts. The animator's own values then
            // overwrite it as they arrive.
            view.progress = targetB
            progressAnim.start()

            return null
        }

        /**
         * Each call replaces animationState with a new helper, which builds its animator set when
         * constructed, and then runs branch 12, startEntryAnimation.
         */
        private fun computeRingRadius(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView

            val shimmer = AnimationHelper(view)
            view.animationState = shimmer
            AnimationHelper.dispatch(arrayOf<Any?>(shimmer), -1612926750, 1612926762, System.identityHashCode(shimmer))
            return null
        }

        /**
         * Branch 3 runs finishTransition. Nothing happens without a helper.
         */
        private fun onDrawFrame(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView

            val shimmer = view.animationState
            if (shimmer != null)
                AnimationHelper.dispatch(arrayOf<Any?>(shimmer), 1991986250, -1991986247, System.identityHashCode(shimmer))
            return null
        }

        private fun onLayoutChildren(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView
            // os[1] must be a non-null function. os[2] may be null.
            val demoX = os[1] as Function0<*>
            val demoY = os[2] as Runnable?
            val demoW = (os[3] as Number).toInt()
            val demoH = (os[4] as Number).toInt()
            // Only the first call creates and starts the deferred action
            if (view.deferredAction == null) {
                val action = AnimationSequence(view)
                view.deferredAction = action
                AnimationSequence.dispatchOperation(
                    arrayOf<Any?>(action, demoX, demoY, demoW, demoH),
                    891694049,
                    -891694049,
                    demoW
                )
            }
            return null
        }
    

        /**
         * Sum 5 sets hasLayout to true.
         */
        fun dispatchNow(view: com.jallelor.sdk.ui2.FaceOverlayView) {
            dispatch(arrayOf<Any?>(view), -215987150, 215987155, java.lang.System.currentTimeMillis().toInt())
        }
    

        private var dispatchSeed = 1
        private var dispatchStep = 0

        /**
         * Sum 4 returns currentAlpha.
         */
        @JvmStatic
        fun getRingColor(view: FaceOverlayView): Int {
            return dispatch(arrayOf<Any?>(view), 2106457045, -2106457041, System.currentTimeMillis().toInt()) as Int
        }

        /**
         * Sum 27 builds the fillPaint fade lasting duration, through animateTransition.
         */
        @JvmStatic
        fun createAnimatorFor(view: FaceOverlayView, duration: Long): ValueAnimator {
            return dispatch(arrayOf<Any?>(view, duration), 525008402, -525008375, System.currentTimeMillis().toInt()) as ValueAnimator
        }

        /**
         * Sum 8 reaches invalidateState and then getCenterX, which sets fillPaint's colour.
         */
        @JvmStatic
        fun applyColorTo(view: FaceOverlayView, color: Int) {
            dispatch(arrayOf<Any?>(view, color), -1831409838, 1831409846, color)
        }

        /**
         * Sum 36 returns fillPaint.
         */
        @JvmStatic
        fun getFillPaint(view: FaceOverlayView): Paint {
            return dispatch(arrayOf<Any?>(view), -820633722, 820633758, System.currentTimeMillis().toInt()) as Paint
        }

        /**
         * Sum 25 returns basePaint.
         */
        @JvmStatic
        fun getStrokePaint(view: FaceOverlayView): Paint {
            return dispatch(arrayOf<Any?>(view), 1495184319, -1495184294, System.currentTimeMillis().toInt()) as Paint
        }

        /**
         * Sum 21 sets animating2.
         */
        @JvmStatic
        fun setAnimating(view: FaceOverlayView, animating: Boolean) {
            dispatch(arrayOf<Any?>(view, animating), -1172401218, 1172401239, System.currentTimeMillis().toInt())
        }

        /**
         * Sum 29 returns successColor.
         */
        @JvmStatic
        fun getRingWidth(view: FaceOverlayView): Int {
            return dispatch(arrayOf<Any?>(view), -187078898, 187078927, System.currentTimeMillis().toInt()) as Int
        }

        /**
         * Sum 33 returns accentPaint.
         */
        @JvmStatic
        fun getBackgroundPaint(view: FaceOverlayView): Paint {
            return dispatch(arrayOf<Any?>(view), 1306531959, -1306531926, System.currentTimeMillis().toInt()) as Paint
        }

        /**
         * Sum 39 falls through to bottomShape.
         */
        @JvmStatic
        fun getOuterElement(view: FaceOverlayView): PathShape {
            return dispatch(arrayOf<Any?>(view), -1765956237, 1765956276, System.currentTimeMillis().toInt()) as PathShape
        }

        /**
         * Sum 19 returns dataHolder.
         */
        @JvmStatic
        fun getInnerElement(view: FaceOverlayView): PathShape {
            return dispatch(arrayOf<Any?>(view), 1344361955, -1344361936, System.currentTimeMillis().toInt()) as PathShape
        }

        /**
         * Sum 38 returns startAnimator.
         */
        @JvmStatic
        fun getCenterElement(view: FaceOverlayView): PathShape {
            return dispatch(arrayOf<Any?>(view), -353039323, 353039361, System.currentTimeMillis().toInt()) as PathShape
        }

        /**
         * Sum 28 replaces innerPath.
         */
        @JvmStatic
        fun setClipPath(view: FaceOverlayView, path: Path) {
            dispatch(arrayOf<Any?>(view, path), 1754227032, -1754227004, System.currentTimeMillis().toInt())
        }

        /**
         * Sum 31 installs a new AnimationHelper and runs its startEntryAnimation.
         */
        @JvmStatic
        fun refreshPaths(view: FaceOverlayView) {
            dispatch(arrayOf<Any?>(view), -196687222, 196687253, System.currentTimeMillis().toInt())
        }

        /**
         * Sum 7 runs fitCanvasToRect.
         */
        @JvmStatic
        private fun drawMask(canvas: Canvas, source: Rect, target: Rect) {
            dispatch(arrayOf<Any?>(canvas, source, target), 1540091949, -1540091942, System.currentTimeMillis().toInt())
        }

        /**
         * Sum 24 sets the paint's colour.
         */
        @JvmStatic
        private fun setPaintColor(paint: Paint, color: Int) {
            dispatch(arrayOf<Any?>(paint, color), -794692471, 794692495, color)
        }

        /**
         * Sum 37 converts the colour to HSV into components.
         */
        @JvmStatic
        private fun colorToComponents(color: Int, components: FloatArray) {
            dispatch(arrayOf<Any?>(color, components), 1284547526, -1284547489, color)
        }
    

        private var overlayGuard = 1
        private var overlayCursor = 0
    
    }
}
