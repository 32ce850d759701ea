/*
 * Returns an Animatable's current float and ignores the SaverScope argument, so the result is
 * never null despite the nullable type.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.saveable.SaverScope

private object AnimatableSaverSave : (SaverScope, Animatable<Float, AnimationVector1D>) -> Float? {
    override fun invoke(saverScope: SaverScope, animatable: Animatable<Float, AnimationVector1D>): Float? {
        return animatable.value
    }
}
