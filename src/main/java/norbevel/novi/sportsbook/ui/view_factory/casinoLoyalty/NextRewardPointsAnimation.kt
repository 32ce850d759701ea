/*
 * Animates the next-reward text toward the numeric suffix value in the active button's extraInfo
 * over 1.5 seconds, then stores that value as progress.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

import norbevel.novi.sportsbook.models.casinoLoyalty.CasinoLoyaltyBottomButton

object NextRewardPointsAnimation {
    suspend fun animateNextRewardPoints(
        bottomButton: CasinoLoyaltyBottomButton,
        shouldNextRewardPointsAnimate: Boolean,
        animatedNextRewardPointsText: Animatable<Float, AnimationVector1D>,
        animatedNextRewardPointsProgress: MutableFloatState
    ) {
        // A null extraInfo or suffixTextValue returns early and leaves both states untouched; a
        // button that is not BottomButtonStatusActive throws ClassCastException at the cast.
        val value = (bottomButton as CasinoLoyaltyBottomButton.BottomButtonStatusActive).extraInfo?.suffixTextValue?.toFloat() ?: return
        // Infinite or NaN values are skipped as well, as is any call made while animation is
        // turned off.
        if (shouldNextRewardPointsAnimate && !value.isInfinite() && !value.isNaN()) {
            animatedNextRewardPointsText.animateTo(
                value,
                animationSpec = tween(durationMillis = 1500)
            )
            // Runs only after the tween completes, so the progress value jumps to the target and
            // is not animated.
            animatedNextRewardPointsProgress.floatValue = value
        }
    }
}
