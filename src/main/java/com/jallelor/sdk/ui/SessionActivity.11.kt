package com.jallelor.sdk.ui

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.jallelor.sdk.R
import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.effects.CameraPreviewView
import kotlinx.coroutines.CoroutineScope

open class SessionActivity : AppCompatActivity(),
    CoroutineScope {

    private fun handleBackPress(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }


    companion object {

    // Perceived luminance of the background colour, true when above the midpoint
    private fun isLightBackground(
        activity: SessionActivity
    ): Boolean {
        return with(activity.uiOptions.colors.proofBackgroundColor) {
            val brightness =
                (Color.red(this) * 0.299f + Color.green(this) * 0.587f + Color.blue(this) * 0.114f) / 255
            brightness > 0.5
        }
    }

    private fun getTopOffset(sessionActivity: SessionActivity, factor: Float): Int {
        val resources = sessionActivity.resources
        val metrics = resources.displayMetrics

        // In portrait the image area is scaled to a 4:3 height of the screen width
        val heightOfImageRelativeToScreen = if (metrics.widthPixels < metrics.heightPixels) {
            (metrics.widthPixels * factor * (4f / 3f)).toInt()
        } else {
            (metrics.heightPixels * factor).toInt()
        }

        // Top edge of the image area when it is centred vertically. A 1080x2280 portrait screen
        // with factor 1 gives 1140 - 720 = 420, and the method returns 420 + 140 = 560.
        val textFieldSquareTopEdgeInPixels =
            metrics.heightPixels / 2 - heightOfImageRelativeToScreen / 2

        // Integer division truncates first, so the gap is 10% of the image height rounded down to
        // a multiple of 10. For example, 1440 gives 14 * 10 = 140.
        val topSpace = heightOfImageRelativeToScreen / 100 * 10

        return textFieldSquareTopEdgeInPixels + topSpace
    }

    private fun SessionActivity.layoutContentView(windowTotalHeightInPx: Float) {
        // This value is used as the scale factor for the image height, not as a pixel height.
        val topSpace = getTopOffset(this, windowTotalHeightInPx)
        (uiManager.findViewById<AppCompatTextView>(R.id.bottomMessageTextView).layoutParams as FrameLayout.LayoutParams).also {
            it.topMargin = topSpace
            // The params are assigned back so the view picks up the changed top margin.
            uiManager.findViewById<AppCompatTextView>(R.id.bottomMessageTextView).layoutParams = it
            // Caps the message at 90% of the screen width.
            uiManager.findViewById<AppCompatTextView>(R.id.bottomMessageTextView).maxWidth = (0.9 * resources.displayMetrics.widthPixels).toInt()
        }
    }

    /**
     * If the provider is neither of these types, the filter style stays as it is.
     */
    private fun SessionActivity.resetFilterStyle() {
        val viewData = viewDataProvider
        if (viewData is SessionConfig.ValueHolder) {
            findViewById<CameraPreviewView>(R.id.preview_view)
                .setNaturalFilterStyle((viewDataProvider as SessionConfig.ValueHolder).tintValueProvider)
        } else if (viewData is SessionConfig.ValueVariant) {
            findViewById<CameraPreviewView>(R.id.preview_view)
                .setNaturalFilterStyle(SessionConfig.ConfigListener.CLEAR)
        }
    }
    }
}
