package com.jallelor.sdk.ui

import androidx.appcompat.app.AppCompatActivity
import com.jallelor.sdk.animation.OverlayAnimationLooper
import com.jallelor.sdk.events.Animations
import com.jallelor.sdk.ui2.FaceOverlayView
import com.jallelor.sdk.core.CameraSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Coroutine launching and event dispatching helpers of SessionActivity. They start the
// session jobs and react to animation events.
// Members used here, declared with the class's other members:
//   fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any?
open class SessionActivity : AppCompatActivity(), CoroutineScope {
    private lateinit var cameraSession: CameraSession
    private lateinit var overlayAnimationLooper: OverlayAnimationLooper

    companion object {
        // Counters stepped on every path; their parity picks the branch taken
        private var switchCounter = 0
        private var privateCounter = 1

        @JvmStatic
        private fun launchCoroutines(os: Array<Any?>): Any? {
            val activity = os[0] as SessionActivity
            val coroutineScope = os[1] as CoroutineScope
            coroutineScope.launch(Dispatchers.Default) { activity.cameraCoroutine() }
            coroutineScope.launch(Dispatchers.Default) { activity.countdownCoroutine() }
            coroutineScope.launch(Dispatchers.Default) { activity.frameSessionCoroutine() }
            val session = activity.cameraSession
            switchCounter = (privateCounter + 71) % 128
            // Reset runs after the first three coroutines are launched on Dispatchers.Default, so
            // they may already be running when the session is reset.
            session.reset()
            coroutineScope.launch(Dispatchers.Default) { activity.firstFrameCoroutine() }
            coroutineScope.launch(Dispatchers.Default) { activity.photoCoroutine() }
            coroutineScope.launch(Dispatchers.Default) { activity.raiseSplashViewCoroutine() }
            coroutineScope.launch(Dispatchers.Default) { activity.lowerSplashViewCoroutine() }
            // Only the overlay coroutine's Job is returned. Callers can cancel or join that one
            // job, but none of the other launches.
            val job = coroutineScope.launch(Dispatchers.Default) { activity.overlayCoroutine() }
            val counter = privateCounter + 125
            switchCounter = counter % 128
            if (counter % 2 != 0) {
                // This throws only when privateCounter + 125 is odd, so only when privateCounter
                // is even. With the initial privateCounter of 1, the sum is 126 and the job is
                // returned.
                throw NullPointerException()
            }
            return job
        }

        @JvmStatic
        private fun dispatchEvent(os: Array<Any?>): Any? {
            val activity = os[0] as SessionActivity
            val event = os[1] as Animations.Value2
            val counter = privateCounter + 85
            switchCounter = counter % 128
            // This throws when privateCounter is even. With privateCounter at 1, the sum is 86, so
            // the event is handled.
            if (counter % 2 != 0) {
                event == Animations.Value2.Idle
                throw NullPointerException()
            }
            // Idle is handled before the when and returns early, so it never reaches the trailing
            // counter update.
            if (event == Animations.Value2.Idle) {
                dispatch(arrayOf<Any?>(activity), -1373917156, 1373917208, System.identityHashCode(activity))
                switchCounter = (privateCounter + 59) % 128
                return null
            }
            when (event) {
                is Animations.Value2.Vibrate -> {
                    val branchCounter = privateCounter + 87
                    switchCounter = branchCounter % 128
                    // This branch throws when privateCounter is even. At 1 the sum is 88, so the
                    // vibrate animation is handed to the looper.
                    if (branchCounter % 2 != 0) {
                        activity.overlayAnimationLooper
                        throw NullPointerException()
                    }
                    val looper = activity.overlayAnimationLooper
                    // privateCounter is rewritten here from switchCounter, so later parity checks
                    // in either helper depend on the events dispatched so far.
                    privateCounter = (switchCounter + 109) % 128
                    val animation = Animations.Value2.Vibrate.dispatch(
                        arrayOf<Any?>(event), -986490513, 986490514, System.identityHashCode(event)
                    ) as OverlayAnimationLooper.Animation
                    OverlayAnimationLooper.dispatch(
                        arrayOf<Any?>(looper, animation), -1548326821, 1548326823, System.identityHashCode(looper)
                    )
                    switchCounter = (privateCounter + 119) % 128
                    return null
                }

                is Animations.Value2.SetForegroundColor -> {
                    // This branch keys off switchCounter, not privateCounter. The color is applied
                    // before the parity check, so it is set even when the branch then throws.
                    val branchCounter = switchCounter + 85
                    privateCounter = branchCounter % 128
                    val overlayView = dispatch(
                        arrayOf<Any?>(activity), 1391438566, -1391438523, System.identityHashCode(activity)
                    ) as FaceOverlayView
                    overlayView.setForegroundGColor(
                        Animations.Value2.SetForegroundColor.dispatch(
                            arrayOf<Any?>(event), -80829216, 80829217, System.identityHashCode(event)
                        ) as Int
                    )
                    // The test is inverted compared with the other branches: an even sum throws
                    // here.
                    if (branchCounter % 2 == 0) {
                        throw NullPointerException()
                    }
                    return null
                }

                is Animations.Value2.EndColor -> {
                    switchCounter = (privateCounter + 63) % 128
                    val overlayView = dispatch(
                        arrayOf<Any?>(activity), 1391438566, -1391438523, System.identityHashCode(activity)
                    ) as FaceOverlayView
                    // The end color is applied before the check below, so a throw happens after
                    // the view has already changed.
                    overlayView.setHovalEndColor(
                        Animations.Value2.EndColor.dispatch(
                            arrayOf<Any?>(event), 2022945310, -2022945308, System.identityHashCode(event)
                        ) as Int
                    )
                    val branchCounter = privateCounter + 39
                    switchCounter = branchCounter % 128
                    if (branchCounter % 2 != 0) {
                        throw ArithmeticException()
                    }
                    return null
                }

                is Animations.Value2.Config -> {
                    val branchCounter = privateCounter + 71
                    switchCounter = branchCounter % 128
                    // Config is passed on whole to the class-level dispatch. Unlike the other
                    // branches, it falls through to the final counter update.
                    dispatch(arrayOf<Any?>(activity, event), 1263664971, -1263664937, System.identityHashCode(activity))
                    if (branchCounter % 2 != 0) {
                        throw ArithmeticException()
                    }
                }

                else -> Unit
            }
            // Only Config and unmatched events reach this line. Every other branch returns or
            // throws before it.
            privateCounter = (switchCounter + 123) % 128
            return null
        }
    }

}
