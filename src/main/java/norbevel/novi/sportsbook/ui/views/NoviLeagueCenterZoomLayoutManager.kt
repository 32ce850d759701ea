/*
 * A horizontal linear layout manager that scales each child down by its distance from the center
 * and dims every child except the one tagged as selected. Scrolling and each completed layout both
 * rerun the scaling. updateItemsAlpha marks the selected position with a tag, which scaleChildren
 * reads back to keep that child fully opaque. The first completed layout that has items selects
 * position 0.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class NoviLeagueCenterZoomLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Children shrink by at most 15 percent, reached at 1.5 half-widths from the center.
     */
    private val mShrinkAmount = 0.15f
    private val mShrinkDistance = 1.5f
    private val SELECTED_TAG = "selected"
    /**
     * Makes the default selection of position 0 happen just once.
     */
    private var isFirst = true

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // In vertical orientation no horizontal scroll is consumed, so 0 is returned.
        return if (orientation == LinearLayoutManager.HORIZONTAL) {
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
            scaleChildren()
            scrolled
        } else {
            0
        }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        if (isFirst && state != null && state.itemCount > 0) {
            updateItemsAlpha(0)
            isFirst = false
        }
        scaleChildren()
    }

    /**
     * Scale falls linearly from 1 at the center to 0.85 at d1. Example: width 1000 gives midpoint
     * 500 and d1 750. A child centered at 875 has d = 375, so its scale is 1 - 0.15 * 0.5 = 0.925.
     * A child 750 or more away gets 0.85.
     */
    private fun scaleChildren() {
        val midpoint = width / 2f
        val d0 = 0f
        val d1 = mShrinkDistance * midpoint
        val s0 = 1f
        val s1 = 1f - mShrinkAmount
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!
            val childMidpoint = (getDecoratedRight(child) - getDecoratedLeft(child)) / 2f + getDecoratedLeft(child)
            val d = min(d1, abs(midpoint - childMidpoint))
            val scale = s0 + (s1 - s0) * (d - d0) / (d1 - d0)
            child.scaleX = scale
            child.scaleY = scale
            // Alpha is reset on every pass, so only the child whose tag matches keeps full
            // opacity.
            child.setAlpha(0.4f)
            if (child.tag == SELECTED_TAG) child.setAlpha(1f)
        }
    }

    /**
     * pos is an adapter position. If that item is not laid out, findViewByPosition returns null,
     * and every child stays dimmed with no tag.
     */
    fun updateItemsAlpha(pos: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                child.setAlpha(0.4f)
                child.setElevation(0f)
                child.setTag("")
            }
        }
        val selectedView = findViewByPosition(pos)
        selectedView?.setAlpha(1f)
        selectedView?.setElevation(10f)
        selectedView?.setTag(SELECTED_TAG)
    }
}
