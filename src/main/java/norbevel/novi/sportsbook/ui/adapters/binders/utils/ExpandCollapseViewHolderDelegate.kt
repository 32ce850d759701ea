/*
 * Drives an expand/collapse arrow for a list row. bind sets the arrow's resting rotation from the
 * model's state, and clicks on the row or the arrow start an animated half turn and then pass the
 * model to the callback. The delegate never changes the state itself, so the next bind shows
 * whatever state the callback left.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.utils

import android.view.View
import android.view.animation.BounceInterpolator
import norbevel.novi.sportsbook.utils.extensions.ExpandCollapsedConformer
import norbevel.novi.sportsbook.utils.extensions.isExpanded
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class ExpandCollapseViewHolderDelegate<T : ExpandCollapsedConformer>(
    private val arrowView: View?,
    private val parentView: View?,
    private val onArrowClicked: (T) -> Unit
) {

    fun bind(data: T) {
        // An expanded row rests at 180 degrees and a collapsed one at 360, which looks the same as
        // 0.
        if (data.expandedCollapsedState.isExpanded) {
            arrowView?.run {
                rotation = 180f
            }
        } else {
            arrowView?.run {
                rotation = 360f
            }
        }

        // The listeners are replaced on every bind, so a recycled row reports the model it
        // currently shows.
        parentView?.setSafeOnClickListener(1000) {
            rotateArrowFor(data)
        }

        arrowView?.setSafeOnClickListener(1000) {
            rotateArrowFor(data)
        }

    }

    private fun rotateArrowFor(data: T) {
        if (data.expandedCollapsedState.isExpanded) {
            arrowView?.semiRotateClockWise()?.duration(800)?.interpolate(BounceInterpolator())
                ?.start()
            onArrowClicked(data)

        } else {
            arrowView?.semiRotateCounterClockWise()?.duration(800)?.interpolate(BounceInterpolator())
                ?.start()
            onArrowClicked(data)
        }
    }
}
