/*
 * Layout callback that copies a composable's measured height in pixels into the given float state,
 * so readers see each new size.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

class BoxHeightUpdater(private val boxHeight: MutableFloatState) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        boxHeight.floatValue = coordinates.size.height.toFloat()
    }
}
