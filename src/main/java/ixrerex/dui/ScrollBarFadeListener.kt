/*
 * On each child attach, if the first fully visible position isn't 0 or the last isn't the final
 * attached index, it zeroes the scroll bar fade duration and disables the vertical fading edge.
 * Nothing restores either setting later.
 */
package ixrerex.dui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ScrollBarFadeListener(
    private val manager: RecyclerView.LayoutManager,
    private val recyclerView: RecyclerView
) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        // The cast throws unless the manager is a LinearLayoutManager.
        if ((manager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() !=
            recyclerView.childCount - 1 ||
            (manager).findFirstCompletelyVisibleItemPosition() != 0
        ) {
            recyclerView.scrollBarFadeDuration = 0
            recyclerView.isVerticalFadingEdgeEnabled = false
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {}
}
