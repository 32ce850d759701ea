/*
 * Animates the current points text toward the active button's points value over 1.5 seconds, then
 * sets the progress state to that value.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyBottomButton

object CurrentPointsAnimation {
    suspend fun animateCurrentPoints(
        bottomButton: CasinoLoyaltyBottomButton,
        shouldCurrentPointsAnimate: Boolean,
        animatedCurrentPointsText: Animatable<Float, AnimationVector1D>,
        animatedCurrentPointsProgress: MutableFloatState
    ) {
        val value = (bottomButton as CasinoLoyaltyBottomButton.BottomButtonStatusActive).pointsInfoValue.toFloat()
        // When animation is off or the value is infinite or NaN, nothing runs and both states keep
        // their old values.
        if (shouldCurrentPointsAnimate && !value.isInfinite() && !value.isNaN()) {
            animatedCurrentPointsText.animateTo(
                value,
                animationSpec = tween(durationMillis = 1500)
            )
            // animateTo suspends until the tween ends, so progress is set only afterwards, and a
            // cancelled animation leaves it unchanged.
            animatedCurrentPointsProgress.floatValue = value
        }
    }
}
