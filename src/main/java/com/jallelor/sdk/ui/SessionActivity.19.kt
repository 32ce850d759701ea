package com.jallelor.sdk.ui

import android.graphics.drawable.PaintDrawable
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.jallelor.sdk.R
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.config.Appearance
import com.jallelor.sdk.core.CameraSession
import kotlinx.coroutines.CoroutineScope

/**
 * Activity drawn edge to edge, with styled prompt text and status bar area.
 */
internal open class SessionActivity : AppCompatActivity(), CoroutineScope {

    private lateinit var viewModel: CameraSession

    companion object {
        // Rolling counters that drive the branch checks in the methods below.
        private var primaryCounter: Int = 0
        private var secondaryCounter: Int = 0

        @JvmStatic
        private fun hideSystemBars(args: Array<Any?>): Any? {
            val activity = args[0] as SessionActivity
            // Passing false lets the content draw behind the system bars, so the bars must be
            // hidden and padding applied separately for the content to stay clear of them.
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            val controller = WindowInsetsControllerCompat(activity.window, activity.getRootFrame())
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // Bars reappear transiently on swipe
            controller.systemBarsBehavior = 2
            // The counter is advanced on every call; when the sum is even the method throws
            // ArithmeticException instead of returning, e.g. 0 + 119 = 119 is odd and returns
            // null.
            val next = primaryCounter + 119
            secondaryCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return null
        }

        @JvmStatic
        private fun getStatusBarHeight(args: Array<Any?>): Any? {
            var height = 0
            val activity = args[0] as SessionActivity
            val first = primaryCounter + 11
            secondaryCounter = first % 128
            // getIdentifier returns 0 when the platform has no such dimen, so the height then
            // stays 0 rather than failing.
            val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (identifier > 0) {
                primaryCounter = (secondaryCounter + 25) % 128
                height = activity.resources.getDimensionPixelSize(identifier)
                secondaryCounter = (primaryCounter + 77) % 128
            }
            val last = primaryCounter + 23
            secondaryCounter = last % 128
            // An even sum throws NullPointerException before the height is returned, so callers
            // only receive a value on the odd path.
            if (last % 2 == 0) {
                throw NullPointerException()
            }
            return height
        }

        @JvmStatic
        private fun applyWindowStyle(args: Array<Any?>): Any? {
            val activity = args[0] as SessionActivity
            val entry = secondaryCounter + 23
            primaryCounter = entry % 128

            // Clear FLAG_TRANSLUCENT_STATUS, set FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            activity.window.clearFlags(0x4000000)
            // Int.MIN_VALUE is 0x80000000, the single high bit, which is the flag value named
            // above.
            activity.window.addFlags(Int.MIN_VALUE)
            val title = dispatch(arrayOf<Any?>(activity), -2017387755, 2017387820,
                    System.identityHashCode(activity)) as AppCompatTextView
            val titleStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as Appearance.Style
            title.setTextColor(Appearance.Style.resolve(arrayOf<Any?>(titleStyle), -2011355401, 2011355403,
                    System.identityHashCode(titleStyle)) as Int)
            val orientationStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as Appearance.Style
            val orientation = Appearance.Style.resolve(arrayOf<Any?>(orientationStyle), -1076871654, 1076871668,
                    System.identityHashCode(orientationStyle)) as Orientation
            // Throws when entry is odd, after the title colour and orientation are already
            // applied, so those changes are not rolled back.
            if (entry % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }

            // The frame colour and top padding are applied only when the orientation is neither
            // LANDSCAPE nor REVERSE_LANDSCAPE.
            if (orientation != Orientation.LANDSCAPE) {
                primaryCounter = (secondaryCounter + 31) % 128
                val currentStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                        System.identityHashCode(activity)) as Appearance.Style
                val current = Appearance.Style.resolve(arrayOf<Any?>(currentStyle), -1076871654, 1076871668,
                        System.identityHashCode(currentStyle)) as Orientation
                if (current != Orientation.REVERSE_LANDSCAPE) {
                    val check = primaryCounter + 85
                    secondaryCounter = check % 128
                    // The side padding is 1 pixel when check is even and 0 otherwise, e.g. 0 + 85
                    // = 85 gives 0.
                    val sidePadding = if (check % 2 == 0) 1 else 0
                    val frame = dispatch(arrayOf<Any?>(activity), 436982165, -436982141,
                            System.identityHashCode(activity)) as FrameLayout
                    val frameStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                            System.identityHashCode(activity)) as Appearance.Style
                    frame.setBackgroundColor(Appearance.Style.resolve(arrayOf<Any?>(frameStyle), 158366716, -158366699,
                            System.identityHashCode(frameStyle)) as Int)
                    (dispatch(arrayOf<Any?>(activity), 436982165, -436982141,
                            System.identityHashCode(activity)) as FrameLayout).setPadding(sidePadding,
                            dispatch(arrayOf<Any?>(activity), -71056287, 71056310,
                                    System.identityHashCode(activity)) as Int, sidePadding, 0)
                    secondaryCounter = (primaryCounter + 63) % 128
                }
            }

            val prompt = dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView
            val promptStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as Appearance.Style
            prompt.setTextColor(Appearance.Style.resolve(arrayOf<Any?>(promptStyle), 1632839066, -1632839060,
                    System.identityHashCode(promptStyle)) as Int)
            // A new drawable is created on every call, so no corner radius carries over from an
            // earlier call.
            val background = PaintDrawable()
            val cornerStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as Appearance.Style
            // When the resolved flag is false the background keeps square corners; the rounded
            // path throws NullPointerException if rounded is odd, before the background is
            // assigned.
            if (Appearance.Style.resolve(arrayOf<Any?>(cornerStyle), 1828958775, -1828958770,
                            System.identityHashCode(cornerStyle)) as Boolean) {
                val rounded = secondaryCounter + 99
                primaryCounter = rounded % 128
                background.setCornerRadius(activity.resources.getDimension(R.dimen.jallelor__prompt_text_corner_radius))
                if (rounded % 2 != 0) {
                    throw NullPointerException()
                }
            }
            (dispatch(arrayOf<Any?>(activity), 2118492713, -2118492699,
                    System.identityHashCode(activity)) as AppCompatTextView).background = background

            val valueStyle = dispatch(arrayOf<Any?>(activity), -351749011, 351749078,
                    System.identityHashCode(activity)) as Appearance.Style
            val themeValue = Appearance.Style.resolve(arrayOf<Any?>(valueStyle), -1346004488, 1346004503,
                    System.identityHashCode(valueStyle)) as Int
            // The resolved value is passed both inside the argument array and as the final
            // argument.
            dispatch(arrayOf<Any?>(activity, themeValue), -264258835, 264258897, themeValue)

            // Either branch only moves a counter; refresh below runs regardless, and reading an
            // uninitialized lateinit property throws UninitializedPropertyAccessException.
            if (!activity::viewModel.isInitialized) {
                primaryCounter = (secondaryCounter + 89) % 128
            } else {
                secondaryCounter = (primaryCounter + 17) % 128
            }
            activity.viewModel.refresh()
            secondaryCounter = (primaryCounter + 57) % 128
            return null
        }
    }
}
