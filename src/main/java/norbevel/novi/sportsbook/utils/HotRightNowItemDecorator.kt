/*
 * Called for every child at layout; it rewrites the child's layout width and sets equal side
 * offsets.
 */
package norbevel.novi.sportsbook.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Sizes each card of a horizontal carousel to the list's width less its side padding, so the
 * neighbouring cards peek in, and keeps [space] (pixels) between the cards.
 */
class HotRightNowItemDecorator(
    private val paddingSide: Int,
    private val space: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val width = parent.width - 2 * paddingSide
        // Skipped before the list has a width, and when the card already has this width, so the
        // params are not rewritten on every pass.
        if (width > 0 && view.layoutParams.width != width) {
            view.layoutParams.width = width
        }
        // Half the space goes on each side, e.g. 17f gives 8 px per side: 16 px between cards and
        // 8 px at the list ends.
        val halfSpace = (space / 2).toInt()
        outRect.left = halfSpace
        outRect.right = halfSpace
    }
}
