package norbevel.novi.sportsbook.utils.webclients

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import norbevel.novi.sportsbook.ui.views.RotateLayout

/**
 * The views of the full-screen live stream as FullScreenChrome builds them step by step: the
 * turned video, the black overlay, the column holding video and odds, the window's decor view, the
 * turned odds panel with its fragment frame, and the system-bar insets (null until measured).
 */
data class LiveStreamRotateLayoutModel(
    val rotateLayout: RotateLayout? = null,
    val fullScreenLayout: LinearLayout? = null,
    val linearLayoutParent: LinearLayout? = null,
    val decorView: ViewGroup? = null,
    val rotateOddsLayout: RotateLayout? = null,
    val frameLayoutForFragment: FrameLayout? = null,
    val deviceTopInsetsMargin: Int? = null,
    val deviceBottomInsetsMargin: Int? = null
)
