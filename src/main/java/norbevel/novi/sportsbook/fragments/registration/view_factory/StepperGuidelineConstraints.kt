/*
 * Constraint block that centers an element horizontally on a vertical guideline by linking both
 * its start and end to that same anchor.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

internal class StepperGuidelineConstraints(
    private val startGuideline: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(startGuideline)
        constrainAs.end.linkTo(startGuideline)
    }
}
