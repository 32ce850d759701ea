/*
 * Receives camera-preview and session callbacks and fans each one out to the rendering, detection
 * and animation helpers the controller owns. Every override packs itself and its arguments into an
 * Any? array and calls the static dispatch with two constants and a salt. Dispatch folds those
 * three into an integer key and runs the branch whose label matches, or the else branch otherwise.
 * Each branch casts the array slots back to their types and forwards them to one or more helpers,
 * either directly or through the helper's own static dispatch with the same argument-array
 * convention. The layout branch must run before any branch that reads progress.
 */
package com.jallelor.sdk.animation3

import android.graphics.Rect
import android.util.Size
import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.render2.Viewport

/**
 * Holds one instance of each helper for the controller's lifetime. The exception is progress,
 * which the layout branch creates and replaces with a fresh ResolutionState on every layout pass.
 */
internal class SessionController2 : PreviewCallbacks {
    /**
     * Stays uninitialised until the layout branch assigns it. The branch that forwards an int to
     * progress throws UninitializedPropertyAccessException if it runs first.
     */
    private lateinit var progress: ResolutionState

    private var detector = FaceDetector()
    private var sizer = FrameSizer()
    private var overlay = RingShape()
    private var preview = CameraPreview()
    /**
     * Reached only by direct calls for source size, base width, phase, timing reset and animating
     * state, never through a static dispatch.
     */
    private var exposure = HovalAnimator()
    private val analyzer = ColourGradient()
    private val focus = PaintAlpha()
    private val frameRate = FrameRateMonitor()
    /**
     * Takes index, offset, timestamp, release and reset calls directly from separate branches, so
     * its state builds up across calls.
     */
    private val quality = ZoomState()
    private val captureView = MaskView()



    companion object {
        // Runs the handler picked by selector + offset; salt never changes which handler runs.
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
            // Evaluated in 32-bit Int arithmetic, so products and sums that overflow wrap silently
            // before the result is compared with the branch labels.
            val key = selector * -445 + offset * -445 + ((salt.inv() or offset.inv()).inv() or (selector.inv() or offset.inv()).inv()) * 446 + ((selector or offset.inv() or salt).inv() or (offset or selector.inv()).inv()) * 446 + (selector.inv() or offset.inv()).inv() * 446
            // Any key that matches no label, including negative or very large values, falls to the
            // else branch, which still expects args[1] to be a Number.
            when (key) {
                7 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    // Forwards the int to the sizer through FrameSizer's dispatch and reuses the
                    // value itself as the salt.
                    FrameSizer.dispatch(arrayOf(controller.sizer, value), -1513465540, 1513465540, value)
                }
                24 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val width: Int = (args[1] as Number).toInt()
                    val height: Int = (args[2] as Number).toInt()
                    val viewport: Viewport = args[3] as Viewport
                    val condition: Boolean = args[4] as Boolean
                    // Each layout pass builds a new ResolutionState, seeds it with the new width
                    // and height, and only then stores it. Values pushed into the previous
                    // progress are not carried over.
                    controller.progress = ResolutionState().also { ResolutionState.dispatch(arrayOf(it, width, height), 2018070642, -2018070640, width) }
                    FrameRateMonitor.dispatch(arrayOf(controller.frameRate, width, height), -213954176, 213954176, width)
                    // The sizer learns the new height and the viewport height only when the flag
                    // is true. Otherwise it keeps its previous sizing.
                    if (condition) FrameSizer.dispatch(arrayOf(controller.sizer, height, viewport.height), 1708672550, -1708672547, height)
                    CameraPreview.dispatch(arrayOf(controller.preview, width, height), 740686324, -740686323, width)
                    RingShape.dispatch(arrayOf(controller.overlay, width, height), 790076315, -790076314, width)
                    // The animator and capture view are called directly, while the other helpers
                    // receive the same width and height through their static dispatch.
                    controller.exposure.setSourceSize(width, height)
                    FaceDetector.dispatch(arrayOf(controller.detector, width, height), 1377153417, -1377153410, width)
                    // The capture view is the only helper given both the source size and the
                    // viewport size.
                    controller.captureView.setBounds(width, height, viewport.width, viewport.height)
                }
                3 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val rect: Rect = args[1] as Rect
                    val size: Size = args[2] as Size
                    // The sizer receives the preview rectangle and size first. The capture view's
                    // entry animation starts only after that call returns.
                    FrameSizer.dispatch(arrayOf(controller.sizer, rect, size), 1840267540, -1840267536, System.identityHashCode(controller.sizer))
                    controller.captureView.animateIn()
                }
                6 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    RingShape.dispatch(arrayOf(controller.overlay, value), -1133871889, 1133871889, value)
                }
                5 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    // (args[1] as Number).toInt() truncates a fractional boxed value, so 2.7f
                    // reaches advance as 2.
                    controller.analyzer.advance(value)
                }
                14 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    // The detector's dispatch must return a Boolean here, or the cast throws. The
                    // value is forwarded only when the result is true; otherwise the call has no
                    // effect.
                    if (FaceDetector.dispatch(arrayOf(controller.detector), 197578778, -197578777, System.identityHashCode(controller.detector)) as Boolean) {
                        FaceDetector.dispatch(arrayOf(controller.detector, value), 1935450413, -1935450407, value)
                    }
                }
                21 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    // Reads progress, which exists only after a layout branch has run on this
                    // controller.
                    ResolutionState.dispatch(arrayOf(controller.progress, value), 284512152, -284512152, value)
                }
                22 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    FrameRateMonitor.dispatch(arrayOf(controller.frameRate, value), -538720768, 538720769, value)
                }
                23 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val first: FloatArray = args[1] as FloatArray
                    val second: FloatArray = args[2] as FloatArray
                    // Both arrays are handed to the gradient exactly as they arrived, in
                    // first/second order.
                    controller.analyzer.setColours(first, second)
                }
                8 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    controller.quality.setIndex(value)
                }
                20 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Float = (args[1] as Number).toFloat()
                    // The float reaches the detector with the detector's identity hash as salt,
                    // not the value itself.
                    FaceDetector.dispatch(arrayOf(controller.detector, value), 760460470, -760460467, System.identityHashCode(controller.detector))
                }
                18 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    CameraPreview.dispatch(arrayOf(controller.preview, value), -295781806, 295781806, value)
                }
                19 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Float = (args[1] as Number).toFloat()
                    controller.exposure.setBaseWidth(value)
                }
                25 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    // Queries the sizer twice for a Float and passes both to interpolate before
                    // the style is applied. A null or non-Float result throws ClassCastException.
                    controller.captureView.interpolate(
                        FrameSizer.dispatch(arrayOf(controller.sizer), 742294424, -742294422, System.identityHashCode(controller.sizer)) as Float,
                        FrameSizer.dispatch(arrayOf(controller.sizer), 334814458, -334814457, System.identityHashCode(controller.sizer)) as Float
                    )
                    controller.captureView.setStyle(value)
                }
                17 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val listener: SessionConfig.ConfigListener = args[1] as SessionConfig.ConfigListener
                    FaceDetector.dispatch(arrayOf(controller.detector, listener), -1887872647, 1887872652, System.identityHashCode(controller.detector))
                }
                16 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    // Resets timing and then sets the phase, always. The else branch does the same
                    // two steps only while the animator reports it is animating.
                    controller.exposure.resetTiming()
                    controller.exposure.setPhase(value)
                }
                15 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    FaceDetector.dispatch(arrayOf(controller.detector, value), -590055606, 590055606, value)
                }
                13 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val condition: Boolean = args[1] as Boolean
                    controller.exposure.setAnimating(condition)
                }
                0xc -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    controller.captureView.setMaskColor(value)
                }
                11 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val first: Float = (args[1] as Number).toFloat()
                    val second: Float = (args[2] as Number).toFloat()
                    controller.quality.setOffset(first, second)
                }
                10 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val timestamp: Long = (args[1] as Number).toLong()
                    // Number.toLong keeps the full timestamp; an Int-boxed value widens without
                    // loss.
                    controller.quality.setTimestamp(timestamp)
                }
                9 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    PaintAlpha.dispatch(arrayOf(controller.focus, value), 1921140514, -1921140514, value)
                }
                4 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    // Needs only the controller in args; any further slots are ignored.
                    controller.quality.release()
                }
                2 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    controller.quality.reset()
                }
                1 -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Float = (args[1] as Number).toFloat()
                    // The float goes to PaintAlpha with the focus helper's identity hash as salt,
                    // not the value.
                    PaintAlpha.dispatch(arrayOf(controller.focus, value), 282307310, -282307309, System.identityHashCode(controller.focus))
                }
                else -> {
                    val controller: SessionController2 = args[0] as SessionController2
                    val value: Int = (args[1] as Number).toInt()
                    // Acts only while the animator is animating. When it is idle, a call reaching
                    // this branch changes nothing.
                    if (controller.exposure.isAnimating()) {
                        controller.exposure.resetTiming()
                        controller.exposure.setPhase(value)
                    }
                }
            }
            // Whatever a helper's dispatch returns is discarded, so callers always receive null.
            return null
        }
    }

    /**
     * The overrides differ only in their constants and salt. Those taking one Int pass that Int as
     * salt, onLayoutRequested passes width, and the rest pass identityHashCode(this).
     */
    override fun onTimestamp(l: Long) { dispatch(arrayOf(this,l),951228590,-951228580,System.identityHashCode(this)) }

    override fun onPreviewSizeChanged(rect: Rect, size: Size) { dispatch(arrayOf(this,rect,size),1156481621,-1156481618,System.identityHashCode(this)) }

    override fun onTryChanged(condition: Boolean) { dispatch(arrayOf(this,condition),127217368,-127217355,System.identityHashCode(this)) }

    /**
     * The argument order here must match the slot order the receiving branch casts, since a
     * mismatch throws ClassCastException.
     */
    override fun onLayoutRequested(width: Int, height: Int, viewport: Viewport, condition: Boolean) { dispatch(arrayOf(this,width,height,viewport,condition),1680511473,-1680511449,width) }

    override fun onByteChanged(f: Float) { dispatch(arrayOf(this,f),1480655280,-1480655260,System.identityHashCode(this)) }

    override fun onResultReady(listener: SessionConfig.ConfigListener) { dispatch(arrayOf(this,listener),638912855,-638912838,System.identityHashCode(this)) }

    override fun onCaseChanged(f: Float) { dispatch(arrayOf(this,f),-2040058552,2040058571,System.identityHashCode(this)) }

    override fun onMatrixUpdated(fArr: FloatArray, fArr2: FloatArray) { dispatch(arrayOf(this,fArr,fArr2),463394670,-463394647,System.identityHashCode(this)) }

    override fun onElseChanged(f: Float) { dispatch(arrayOf(this,f),-1940820492,1940820493,System.identityHashCode(this)) }

    /**
     * Sends only the controller, so the branch its key selects must not read args[1].
     */
    override fun onIdle() { dispatch(arrayOf(this),-694201303,694201305,System.identityHashCode(this)) }

    /**
     * Like onIdle, carries no argument beyond the controller itself.
     */
    override fun onBlurred() { dispatch(arrayOf(this),-1045372997,1045373001,System.identityHashCode(this)) }

    override fun onPointChanged(f: Float, f2: Float) { dispatch(arrayOf(this,f,f2),1293347481,-1293347470,System.identityHashCode(this)) }

    override fun onNativeChanged(option: Int) { dispatch(arrayOf(this,option),-1216108172,1216108184,option) }

    override fun onVolatileChanged(option: Int) { dispatch(arrayOf(this,option),-1918805540,1918805565,option) }

    override fun onStrictChanged(i: Int) { dispatch(arrayOf(this,i),915771197,-915771189,i) }

    override fun onInterfaceChanged(option: Int) { dispatch(arrayOf(this,option),-1593579330,1593579352,option) }

    override fun onTransientChanged(i: Int) { dispatch(arrayOf(this,i),-510578300,510578305,i) }

    override fun onPrivateChanged(option: Int) { dispatch(arrayOf(this,option),1310761656,-1310761638,option) }

    override fun onFinallyChanged(i: Int) { dispatch(arrayOf(this,i),-121955725,121955734,i) }

    override fun onPackageChanged(i: Int) { dispatch(arrayOf(this,i),471488433,-471488433,i) }

    override fun onContinue(option: Int) { dispatch(arrayOf(this,option),-1338102179,1338102195,option) }

    override fun onAbstractChanged(option: Int) { dispatch(arrayOf(this,option),-334504536,334504550,option) }

    override fun onExtendsChanged(i: Int) { dispatch(arrayOf(this,i),1523797855,-1523797840,i) }

    override fun onDefaultChanged(option: Int) { dispatch(arrayOf(this,option),-1097147663,1097147670,option) }

    override fun onSwitchChanged(i: Int) { dispatch(arrayOf(this,i),1513898576,-1513898570,i) }

    /**
     * As with the other Int callbacks, the option doubles as the salt when the key is computed.
     */
    override fun onBooleanChanged(option: Int) { dispatch(arrayOf(this,option),-17901708,17901729,option) }
}
