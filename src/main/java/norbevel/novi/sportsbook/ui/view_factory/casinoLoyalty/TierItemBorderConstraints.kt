/*
 * Constrains a composable horizontally between a border reference's start and end, while top and
 * bottom both link to the border's top, centring it vertically on that edge.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TierItemBorderConstraints(private val borderRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        with(constraints) {
            start.linkTo(borderRef.start)
            end.linkTo(borderRef.end)
            top.linkTo(borderRef.top)
            bottom.linkTo(borderRef.top)
        }
    }
}
