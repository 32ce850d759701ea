/*
 * Computes per-cell offsets for a RecyclerView grid, splitting the horizontal space by span index
 * and giving full-width items fixed outer spacing; it reads span data from the GridLayoutManager
 * on every call.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing for the casino games grid: every cell gets [space] (pixels) around it, split
 * between neighbouring columns so all gaps, outer edges included, are the same.
 */
class CasinoGamesViewItemDecoration(
    @Suppress("unused") private val context: Context,
    private val space: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound have no adapter position, so they get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val spanCount = layoutManager?.spanCount ?: 1
        val spanSize = layoutManager?.spanSizeLookup?.getSpanSize(position) ?: 1
        val column = layoutManager?.spanSizeLookup?.getSpanIndex(position, spanCount) ?: 0
        if (spanSize >= spanCount) {
            // Full-width rows (headers, loading) keep only the outer spacing.
            outRect.set(space, space / 2, space, space / 2)
            return
        }
        // For space 30 and three columns, column 0 gets left 30 and right 10, column 1 gets 20 and
        // 20, and column 2 gets 10 and 30, so each inner gap is 10+20 or 20+10 = 30. Top and
        // bottom get half a space each, so rows are one full space apart.
        outRect.left = space - column * space / spanCount
        outRect.right = (column + 1) * space / spanCount
        outRect.top = space / 2
        outRect.bottom = space / 2
    }
}
