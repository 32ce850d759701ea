package com.jallelor.sdk.ui

import android.graphics.Rect
import android.util.Size
import androidx.appcompat.app.AppCompatActivity
import com.jallelor.sdk.effects.CameraPreviewView
import com.jallelor.sdk.events.Animations
import kotlinx.coroutines.CoroutineScope

/**
 * Every handler path in the companion rewrites branchCounter or branchParity, so both are shared
 * mutable state with no synchronization.
 */
open class SessionActivity : AppCompatActivity(),CoroutineScope {

    companion object {
        // Counters driven by the obfuscated branch arithmetic below.
        private var branchCounter = 0
        /**
         * Assignments in this class take the value % 128, so after any handler runs each counter
         * lies in -127..127, because Kotlin's % keeps the sign of the dividend.
         */
        private var branchParity = 0

        // Applies an animation event to the activity's camera preview view.
        @JvmStatic
        private fun handleAnimationEvent(args: Array<Any?>): Any? {
            // The caller must pass the activity at index 0 and the event at index 1. Any other
            // types fail the cast with ClassCastException.
            val activity = args[0] as SessionActivity
            val event = args[1] as Animations.Event
            val two = 2 % 2
            val start = branchCounter
            // (a and b) + (a or b) equals a + b. With branchCounter 0, mixed is 48, next is -49 +
            // 96 = 47, and branchParity becomes 47.
            val mixed = (start and 0x30) + (start or 0x30)
            val next = mixed.inv() + (mixed shl 1)
            branchParity = next % 128
            val parity = next % 2
            // Every event other than Reset takes this branch. Reset only clears the end-animation
            // flag on the preview view.
            if (event != Animations.Event.Reset) {
                if (event is Animations.Event.Crop) {
                    val x = branchCounter
                    // ((x or 7) shl 1) - (x xor 7) equals x + 7. With x = 0, y is 7, which is odd,
                    // so the early-return path runs.
                    val y = ((x or 7) shl 1) - (x xor 7)
                    branchParity = y % 128
                    if (y % 2 != 0) {
                        // The view call reads its arguments in a fixed order: the preview view,
                        // then the crop Rect, then the crop Size.
                        val viewArgs = arrayOfNulls<Any>(3)
                        val previewView = dispatch(arrayOf<Any?>(activity), -578966054, 578966118,
                            System.identityHashCode(activity)) as CameraPreviewView
                        viewArgs[0] = previewView
                        val intArgs = arrayOfNulls<Any>(1)
                        val sizeArgs = arrayOfNulls<Any>(1)
                        val rectArgs = arrayOfNulls<Any>(1)
                        val crop = event
                        rectArgs[0] = crop
                        sizeArgs[0] = crop
                        // The Rect and the Size both come from the same crop event. Only the
                        // dispatch ids differ.
                        val rect = Animations.Event.Crop.dispatch(rectArgs, 1267265551, -1267265549,
                            System.identityHashCode(crop)) as Rect
                        intArgs[0] = crop
                        val size = Animations.Event.Crop.dispatch(sizeArgs, -1817047607, 1817047608,
                            System.identityHashCode(crop)) as Size
                        viewArgs[1] = rect
                        viewArgs[2] = size
                        (Animations.Event.Crop.dispatch(intArgs, 616601018, -616601018,
                            System.identityHashCode(crop)) as Int)
                        CameraPreviewView.dispatch(viewArgs, 849812915, -849812911, System.identityHashCode(previewView))
                        return null
                    }
                    val viewArgs = arrayOfNulls<Any>(3)
                    val previewView = dispatch(arrayOf<Any?>(activity), -578966054, 578966118,
                        System.identityHashCode(activity)) as CameraPreviewView
                    viewArgs[0] = previewView
                    val intArgs = arrayOfNulls<Any>(1)
                    val sizeArgs = arrayOfNulls<Any>(1)
                    val rectArgs = arrayOfNulls<Any>(1)
                    val crop = event
                    rectArgs[0] = crop
                    sizeArgs[0] = crop
                    val rect = Animations.Event.Crop.dispatch(rectArgs, 1267265551, -1267265549,
                        System.identityHashCode(crop)) as Rect
                    intArgs[0] = crop
                    val size = Animations.Event.Crop.dispatch(sizeArgs, -1817047607, 1817047608,
                        System.identityHashCode(crop)) as Size
                    viewArgs[1] = rect
                    viewArgs[2] = size
                    (Animations.Event.Crop.dispatch(intArgs, 616601018, -616601018,
                        System.identityHashCode(crop)) as Int)
                    CameraPreviewView.dispatch(viewArgs, 849812915, -849812911, System.identityHashCode(previewView))
                    throw NullPointerException()
                }
                if (event is Animations.Event.InnerBlurProgress) {
                    val x = branchCounter
                    // The bit steps from here to branchParity compute x + 123, so with x = 0 the
                    // parity is 123, which is odd.
                    val y = x or 0x7b
                    val z = y shl 1
                    val w = -((x and 0x7b).inv() and y)
                    val v = (z xor w) + ((w and z) shl 1)
                    branchParity = v % 128
                    if (v % 2 == 0) {
                        val previewView = dispatch(arrayOf<Any?>(activity), -578966054, 578966118,
                            System.identityHashCode(activity)) as CameraPreviewView
                        val progressArgs = arrayOfNulls<Any>(1)
                        // The blur progress Float is read from the event, which is placed into
                        // progressArgs before identityHashCode is taken.
                        previewView.setInnerBlurProgress((Animations.Event.InnerBlurProgress.dispatch(progressArgs,
                            1627033960, -1627033957, System.identityHashCode(event.also { progressArgs[0] = it })) as Float))
                        val trap = 2 / 0
                    } else {
                        val previewView = dispatch(arrayOf<Any?>(activity), -578966054, 578966118,
                            System.identityHashCode(activity)) as CameraPreviewView
                        val progressArgs = arrayOfNulls<Any>(1)
                        previewView.setInnerBlurProgress((Animations.Event.InnerBlurProgress.dispatch(progressArgs,
                            1627033960, -1627033957, System.identityHashCode(event.also { progressArgs[0] = it })) as Float))
                    }
                    val p = branchParity
                    // ((p or 0x5e) shl 1) - (p xor 0x5e) equals p + 94. r is then q.inv() + 2q,
                    // which equals q - 1.
                    val q = ((p or 0x5e) shl 1) - (p xor 0x5e)
                    val r = q.inv() + (q shl 1)
                    branchCounter = r % 128
                    val s = r % 2
                    return null
                }
                if (event is Animations.Event.Transition) {
                    val x = branchParity
                    // This step adds 45 to branchParity before the Transition dispatch, so
                    // branchCounter is updated first.
                    val y = (x and 0x2d) + (x or 0x2d)
                    branchCounter = y % 128
                    val z = y % 2
                    // Transition handling is routed through dispatch with both the activity and
                    // the event, and it does not touch the preview view here.
                    dispatch(arrayOf<Any?>(activity, event), -759819828, 759819848,
                        System.identityHashCode(activity))
                    val w = branchCounter + 69
                    branchParity = w % 128
                    if (w % 2 == 0) {
                        throw NullPointerException()
                    }
                    return null
                }
                // Overlay falls through to the shared parity check below instead of returning
                // inside its own block.
                if (event is Animations.Event.Overlay) {
                    val x = branchCounter + 81
                    branchParity = x % 128
                    if (x % 2 == 0) {
                        dispatch(arrayOf<Any?>(activity, event), -470806047, 470806094,
                            System.identityHashCode(activity))
                        val trap = 34 / 0
                    } else {
                        dispatch(arrayOf<Any?>(activity, event), -470806047, 470806094,
                            System.identityHashCode(activity))
                    }
                    val p = branchParity
                    val q = p and 0x2b
                    val r = p or 0x2b
                    val s = ((q or r) shl 1) - (r xor q)
                    branchCounter = s % 128
                    val t = s % 2
                }
                // Every non-Reset event that matches no branch above also ends here. Whether it
                // returns depends on branchParity + 37.
                val x = branchParity + 37
                branchCounter = x % 128
                if (x % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }
            val x = branchCounter
            // y is x xor 0x19 and z is the carry bits shifted left, so w equals x + 0x19 (25).
            val y = (x and 0x19.inv()) or (x.inv() and 0x19)
            val z = (x and 0x19) shl 1
            val w = (y and z) + (z or y)
            branchParity = w % 128
            val v = w % 2
            (dispatch(arrayOf<Any?>(activity), -578966054, 578966118, System.identityHashCode(activity)) as CameraPreviewView)
                .setLAEndAnimationFlag(false)
            val p = branchCounter
            val q = p and 0x61
            val r = ((p xor 0x61) or q) shl 1
            val s = -((p or 0x61) and q.inv())
            val t = ((r or s) shl 1) - (s xor r)
            branchParity = t % 128
            val u = t % 2
            return null
        }
    }

}
