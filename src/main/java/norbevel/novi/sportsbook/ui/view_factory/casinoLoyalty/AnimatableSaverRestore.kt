/*
 * Wraps a float in a new Animatable that starts at that value; it never returns null.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

internal object AnimatableSaverRestore : (Float) -> Animatable<Float, AnimationVector1D>? {
    override fun invoke(value: Float): Animatable<Float, AnimationVector1D>? {
        return Animatable(value)
    }
}
