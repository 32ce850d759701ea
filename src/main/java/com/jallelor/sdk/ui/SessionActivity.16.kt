package com.jallelor.sdk.ui

import android.graphics.Rect
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.jallelor.sdk.events.Animations.Animation2.DebugOverlay
import com.jallelor.sdk.events.DebugOverlayRects
import com.jallelor.sdk.ui2.OverlayView
import kotlinx.coroutines.CoroutineScope

class SessionActivity : AppCompatActivity(), CoroutineScope {

    companion object Dispatcher {

        private var switchState = 0
        private var statePrivate = 0

        // Shows the overlay view and applies the debug rectangles to it; hides the view when there are none.
        @JvmStatic
        private fun updateViewBounds(os: Array<Any?>): Any? {
            // os must hold this activity at index 0 and the DebugOverlay at index 1, or the casts
            // throw ClassCastException.
            val `this` = os[0] as SessionActivity
            val rects = os[1] as DebugOverlay
            val s0 = switchState
            // ((a or b) shl 1) - (a xor b) equals a + b, so s1 is s0 + 70.
            val s1 = ((s0 or 0x46) shl 1) - (s0 xor 0x46)
            // s1.inv() is -s1 - 1, so s2 is s1 - 1, or s0 + 69; with s0 = 0, s2 is 69.
            val s2 = s1.inv() + (s1 shl 1)
            // Kotlin % keeps the sign of the dividend, so statePrivate can range from -127 to 127.
            statePrivate = s2 % 128
            val unit: Unit?
            val innerRects: DebugOverlayRects?
            if (s2 % 2 == 0) {
                innerRects = DebugOverlay.dispatch(arrayOf(rects), 1656187722, -1656187720, System.identityHashCode(rects)) as DebugOverlayRects?
                29 / 0
            } else {
                innerRects = DebugOverlay.dispatch(arrayOf(rects), 1656187722, -1656187720, System.identityHashCode(rects)) as DebugOverlayRects?
            }
            // A null result from the DebugOverlay lookup leaves unit null, which sends control to
            // the hide path below.
            if (innerRects != null) {
                (dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView).visibility = 0
                val view1 = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                // Four rects from innerRects are applied to the overlay view in turn; the fifth
                // call takes only the view.
                OverlayView.dispatch(arrayOf(view1, DebugOverlayRects.dispatch(arrayOf(innerRects), 116115575, -116115572, System.identityHashCode(innerRects)) as Rect), -1205628902, 1205628906, System.identityHashCode(view1))
                val view2 = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                OverlayView.dispatch(arrayOf(view2, DebugOverlayRects.dispatch(arrayOf(innerRects), 1601607591, -1601607586, System.identityHashCode(innerRects)) as Rect), -1604487597, 1604487603, System.identityHashCode(view2))
                val view3 = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                OverlayView.dispatch(arrayOf(view3, DebugOverlayRects.dispatch(arrayOf(innerRects), 1491902917, -1491902917, System.identityHashCode(innerRects)) as Rect), -187772467, 187772467, System.identityHashCode(view3))
                val view4 = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                OverlayView.dispatch(arrayOf(view4, DebugOverlayRects.dispatch(arrayOf(innerRects), -778383611, 778383615, System.identityHashCode(innerRects)) as Rect), 120768599, -120768594, System.identityHashCode(view4))
                val view5 = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                OverlayView.dispatch(arrayOf(view5), 1936909179, -1936909177, System.identityHashCode(view5))
                unit = Unit
                val i0 = switchState
                // (a and b) + (a or b) equals a + b, so this is i0 + 31.
                val i1 = (i0 and 0x20) + (i0 or 0x20) - 1
                statePrivate = i1 % 128
            } else {
                val i0 = switchState
                val i1 = (((i0 xor 0x19) or (i0 and 0x19)) shl 1) - (-((i0 and 0x19.inv()) or (i0.inv() and 0x19))).inv() - 1
                statePrivate = i1 % 128
                // This is i0 + 11, and it overwrites the value stored on the line above.
                val i2 = ((i0 or 0xb) shl 1) - (i0 xor 0xb)
                statePrivate = i2 % 128
                unit = null
            }
            if (unit == null) {
                val i0 = switchState
                val i1 = i0 and 0x5f
                val i2 = (i0 or 0x5f) and i1.inv()
                val i3 = i1 shl 1
                // i2 is the xor and i3 is twice the and, so their sum gives i4 = i0 + 95.
                val i4 = ((i2 or i3) shl 1) - (i2 xor i3)
                statePrivate = i4 % 128
                val view: View
                val visibility: Int
                if (i4 % 2 == 0) {
                    view = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                    visibility = 41
                } else {
                    view = dispatch(arrayOf(`this`), 815826781, -815826740, System.identityHashCode(`this`)) as OverlayView
                    // Visibility 8 is View.GONE.
                    visibility = 8
                }
                view.visibility = visibility
                val i5 = statePrivate
                // Xor plus the shifted and is addition, so this is i5 + 77.
                val i6 = (i5 xor 0x4d) + ((i5 and 0x4d) shl 1)
                switchState = i6 % 128
            }
            val e0 = statePrivate
            // This is e0 + 61; an odd result reaches the throw below instead of the return.
            val e1 = (e0 and 0x3e) + (e0 or 0x3e) - 1
            switchState = e1 % 128
            if (e1 % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
