/*
 * Constraint block that pins an element to its parent's start, with top and bottom linked to the
 * parent so it centers vertically.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.constraintlayout.compose.ConstrainScope

internal object StepperFirstConstraints : (ConstrainScope) -> Unit {
    override fun invoke(firstConstrainAs: ConstrainScope) {
        firstConstrainAs.start.linkTo(firstConstrainAs.parent.start)
        firstConstrainAs.top.linkTo(firstConstrainAs.parent.top)
        firstConstrainAs.bottom.linkTo(firstConstrainAs.parent.bottom)
    }
}
