/*
 * Drags two overlay windows as one. On ACTION_DOWN it records the pointer's raw screen position
 * and both windows' starting x/y. On each ACTION_MOVE it adds the pointer's offset to both
 * starting positions and hands the params to onMove to apply. Params are fetched through lambdas
 * on every event, so it works with whichever windows exist then. A detected double tap takes
 * precedence and consumes the event before any drag handling.
 */
package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

class PipTouchListener(
    private val getTouchOverlayViewParams: () -> WindowManager.LayoutParams?,
    private val getPipViewParams: () -> WindowManager.LayoutParams?,
    private val onMove: (WindowManager.LayoutParams, WindowManager.LayoutParams) -> Unit,
    private val onUp: (x: Int) -> Unit,
    private val onDoubleTap: () -> Unit,
    private val doubleTapDetector: GestureDetector,
) : View.OnTouchListener {

    /**
     * Raw coordinates are screen-based, so they stay stable while the windows move under the
     * finger.
     */
    private var xInitCord = 0
    private var yInitCord = 0

    private var xInitMargin = 0
    private var yInitMargin = 0

    /**
     * Start position of the container window, kept separately so each window keeps its own offset.
     */
    private var xInitMargin2 = 0
    private var yInitMargin2 = 0

    private var lastAction = 0

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null view, a null event or missing window params return false, so the event is not
        // consumed.
        v ?: return false
        event ?: return false
        // Every event goes through the detector first so it sees complete tap sequences.
        if (doubleTapDetector.onTouchEvent(event)) {
            onDoubleTap()
            return true
        }
        val touchOverlayViewParams = getTouchOverlayViewParams()
        val pipViewParams = getPipViewParams()
        touchOverlayViewParams ?: return false
        pipViewParams ?: return false
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        @Suppress("WeakerAccess")
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastAction = MotionEvent.ACTION_DOWN

                xInitCord = x
                yInitCord = y

                xInitMargin = touchOverlayViewParams.x
                yInitMargin = touchOverlayViewParams.y

                xInitMargin2 = pipViewParams.x
                yInitMargin2 = pipViewParams.y

                return true
            }
            MotionEvent.ACTION_MOVE -> {
                lastAction = MotionEvent.ACTION_MOVE

                //Offset of the pointer since ACTION_DOWN.
                val xDiff: Int = x - xInitCord
                val yDiff: Int = y - yInitCord

                // Example: down at (500, 800) with the overlay at (100, 200), then a move to (530,
                // 760), gives a diff of (30, -40) and puts the overlay at (130, 160).
                touchOverlayViewParams.apply {
                    this.x = xInitMargin + xDiff
                    this.y = yInitMargin + yDiff
                }
                pipViewParams.apply {
                    this.x = xInitMargin2 + xDiff
                    this.y = yInitMargin2 + yDiff
                }
                onMove(
                    touchOverlayViewParams,
                    pipViewParams
                )
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Only the raw x of the release is passed on.
                onUp(x)
                return true
            }
        }
        // Other actions, such as ACTION_CANCEL, are still consumed.
        return true
    }
}
