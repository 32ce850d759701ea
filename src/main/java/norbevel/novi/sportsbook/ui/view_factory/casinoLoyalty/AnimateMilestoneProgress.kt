/*
 * Suspends while the shared Animatable eases to the target percentage over 1500 ms, then stores
 * that target in the progress state.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

internal suspend fun animateMilestoneProgress(
    shouldAnimate: Boolean,
    nonAnimatedPercentage: Float,
    animatedPercentage: Animatable<Float, AnimationVector1D>,
    progress: MutableFloatState,
) {
    // Returns without touching either state when animation is off or the target is infinite or
    // NaN, so progress keeps its old value.
    if (!shouldAnimate || nonAnimatedPercentage.isInfinite() || nonAnimatedPercentage.isNaN()) return

    animatedPercentage.animateTo(
        targetValue = nonAnimatedPercentage,
        animationSpec = tween(
            durationMillis = 1500
        )
    )
    // snap to the exact target once the animation has finished
    animatedPercentage.snapTo(nonAnimatedPercentage)
    progress.floatValue = nonAnimatedPercentage
}
