/*
 * Reports every double tap as handled, so GestureDetector.onTouchEvent returns true for that
 * event.
 */
package norbevel.novi.sportsbook.utils.pictureinpictureview

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapGestureListener : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return true
    }
}
