/*
 * Reacts to layout passes of the attached view by comparing its size and the display rotation with
 * the values recorded on the previous pass. If neither width nor height matches, it requests
 * another layout; if at least one matches but the rotation differs, it asks the camera manager to
 * reinit the camera. The new values are stored after every pass. detach removes the listener from
 * the view's observer and drops both references, after which onGlobalLayout does nothing.
 */
package ixrerex.core

import android.content.Context
import android.view.Surface
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.ixrerex.commons.camera.CameraManagerInterface

class LayoutChangeListener : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Width and height start at zero, so a first pass where both are nonzero takes the
     * requestLayout branch.
     */
    var width: Int = 0
    var height: Int = 0
    var rotation: Int = 0
    var view: View? = null
    var cameraManager: CameraManagerInterface? = null

    fun detach() {
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        view = null
        cameraManager = null
    }

    override fun onGlobalLayout() {
        view?.run {
            // Falls back to ROTATION_0 when the window service lookup or cast throws.
            val rotation = try {
                val windowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowService.defaultDisplay.rotation
            } catch (_: Exception) {
                Surface.ROTATION_0
            }
            // Example: stored 1080x1920 with new 1080x2000 keeps the width, so only a rotation
            // change leads to reinit; new 1920x1080 matches neither, so requestLayout runs and
            // reinit is skipped on this pass.
            if (height == this@LayoutChangeListener.height || width == this@LayoutChangeListener.width) {
                if (rotation != this@LayoutChangeListener.rotation) {
                    cameraManager?.reinitCamera()
                }
            } else {
                requestLayout()
            }
            this@LayoutChangeListener.width = width
            this@LayoutChangeListener.height = height
            this@LayoutChangeListener.rotation = rotation
        }
    }
}
