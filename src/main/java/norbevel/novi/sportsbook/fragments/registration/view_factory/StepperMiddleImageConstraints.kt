/*
 * Constraint block for an element that runs from middleImage's end to endImage's start and shares
 * middleImage's top and bottom.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class StepperMiddleImageConstraints(
    private val middleImage: ConstrainedLayoutReference,
    private val endImage: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(firstImageRef: ConstrainScope) {
        firstImageRef.start.linkTo(middleImage.end)
        firstImageRef.top.linkTo(middleImage.top)
        firstImageRef.bottom.linkTo(middleImage.bottom)
        firstImageRef.end.linkTo(endImage.start)
        // fillToConstraints sets the width to the gap between the two images, so the element
        // stretches or shrinks as they move.
        firstImageRef.width = Dimension.fillToConstraints
    }
}
