/*
 * Gives a new Animatable whose value starts at zero each time it is called, and never null.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private object AnimatedPercentageInitializer : () -> Animatable<Float, AnimationVector1D>? {
    override fun invoke(): Animatable<Float, AnimationVector1D>? {
        return Animatable(0F)
    }
}
