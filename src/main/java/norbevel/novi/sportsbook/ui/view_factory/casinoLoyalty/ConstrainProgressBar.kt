/*
 * Pins the constrained element's start and top edges to the progress bar reference's start and
 * top, aligning their top-left corners.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoLoyalty

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainProgressBar(
    val progressBarRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(progressBarRef.start)
        constrainScope.top.linkTo(progressBarRef.top)
    }
}
