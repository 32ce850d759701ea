/*
 * Constraint block that pins an element to its parent's end and aligns its top and bottom with
 * those of the endLine reference.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StepperEndLineConstraints(
    private val endLine: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(endLine.top)
        constrainAs.bottom.linkTo(endLine.bottom)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
