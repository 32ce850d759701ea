/*
 * Passes no drag directions and only LEFT swipes to SimpleCallback. context and viewId stay
 * protected for the subclass, which must still supply onSwiped.
 */
package norbevel.novi.sportsbook.utils

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows are swiped to the left to be removed; rows can't be dragged. The subclass removes the row in
 * onSwiped, using the id of the item it was built for.
 */
abstract class SwipeToDeleteCallback(
    protected val context: Context,
    protected val viewId: String
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * The 0 drag flags keep drags from starting, so this only reports that no move took place.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false
}
