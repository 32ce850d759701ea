/*
 * Constraint block for an element that runs from startImage's end to middleImage's start and
 * shares startImage's top and bottom.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StepperStartImageConstraints(
    private val startImage: ConstrainedLayoutReference,
    private val middleImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(startImageRef: ConstrainScope) {
        startImageRef.start.linkTo(startImage.end)
        startImageRef.top.linkTo(startImage.top)
        startImageRef.bottom.linkTo(startImage.bottom)
        startImageRef.end.linkTo(middleImage.start)
        // Without fillToConstraints the element would keep its own width and sit centered in the
        // gap instead of filling it.
        startImageRef.width = Dimension.fillToConstraints
    }
}
