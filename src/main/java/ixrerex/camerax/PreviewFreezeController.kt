/*
 * Freezes a camera preview by copying the PreviewView's current frame into an overlay ImageView,
 * and hides the overlay either at once or 200 ms later. The controller owns frozenBitmap: freeze
 * recycles the previous bitmap before taking a new one, and hide recycles and clears it. Clicks
 * and touch-downs report a point through pointCallback.
 */
package ixrerex.camerax

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.camera.view.PreviewView

class PreviewFreezeController : CameraXCallback, View.OnClickListener, View.OnTouchListener {

    var previewView: PreviewView? = null
    var freezeView: ImageView? = null
    var frozenBitmap: Bitmap? = null
    var pointCallback: ((Int, Int) -> Unit)? = null

    fun freeze() {
        frozenBitmap?.recycle()
        frozenBitmap = previewView?.bitmap
        freezeView?.also {
            it.background = BitmapDrawable(it.context?.resources, frozenBitmap)
            it.visibility = View.VISIBLE
            it.invalidate()
        }
    }

    fun scheduleHide() {
        freezeView?.postDelayed({
            hide()
        }, 200L)
    }

    /**
     * Reports the preview centre, so a 1080 by 1920 preview gives (540, 960); without a preview it
     * reports (0, 0).
     */
    override fun onClick(v: View) {
        pointCallback?.invoke(
            previewView?.let { it.width / 2 } ?: 0,
            previewView?.let { it.height / 2 } ?: 0,
        )
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val x: Int = event.x.toInt()
        val y: Int = event.y.toInt()
        if (event.action == MotionEvent.ACTION_DOWN) {
            pointCallback?.invoke(x, y)
        }
        // Returning false leaves the event unconsumed.
        return false
    }

    fun hide() {
        freezeView?.also {
            it.visibility = View.GONE
            it.background = null
        }
        frozenBitmap?.recycle()
        frozenBitmap = null
    }
}
