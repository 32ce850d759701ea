/*
 * Rotates the ID scan fragment's animation icon in 60-degree steps until the given scope is
 * cancelled, then clears the animation and resets the rotation.
 */
package ixrerex.dui

import android.view.animation.AccelerateDecelerateInterpolator
import com.ixrerex.defaultui.view.IDScanFragment
import com.ixrerex.defaultui.view.resetRotation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class SpinnerAnimationLambda(private val fragment: IDScanFragment) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // Each pass queues a 300 ms turn after an 800 ms start delay and then waits 1500 ms,
            // so a new step begins every 1.5 s and the icon rests for about 400 ms between turns.
            while (scope.isActive) {
                fragment.animationIcon?.animate()?.apply {
                    rotationBy(60f)
                    setStartDelay(800)
                    setDuration(300)
                    setInterpolator(AccelerateDecelerateInterpolator())
                }
                // Cancellation is thrown from this delay, and on the JVM kotlinx's
                // CancellationException is this java.util.concurrent type, so it reaches the catch
                // below.
                delay(1500)
            }
        } catch (e: CancellationException) {
            // reset the icon once the animation loop is cancelled
            fragment.animationIcon?.apply {
                clearAnimation()
                resetRotation(this)
            }
        }
    }
}
