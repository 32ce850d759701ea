/*
 * Links a composable's start, end, top and bottom to the same edges of an image reference, so it
 * is centred within the image's bounds on both axes.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TierItemImageConstraints(private val imageRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(imageRef.start)
            end.linkTo(imageRef.end)
            top.linkTo(imageRef.top)
            bottom.linkTo(imageRef.bottom)
        }
    }
}
