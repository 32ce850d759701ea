/*
 * Pins the constrained element's start and top edges to those of the milestone image reference, so
 * their top-left corners line up.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainMilestoneImage(
    val milestoneImageRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(milestoneImageRef.start)
        constrainScope.top.linkTo(milestoneImageRef.top)
    }
}
