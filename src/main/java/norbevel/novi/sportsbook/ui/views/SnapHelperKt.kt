/*
 * Extension on SnapHelper that asks for the snapped view and turns it into an adapter position,
 * returning NO_POSITION when there is no layout manager or no view.
 */
package norbevel.novi.sportsbook.ui.views

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Adapter position of the item the helper snaps to, or NO_POSITION when nothing is laid out.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
