package norbevel.novi.sportsbook.fragments.novileague

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import norbevel.novi.sportsbook.utils.listeners.SnapOnScrollListener

/**
 * Attaches the snap helper before adding the listener, so the listener reports positions from a
 * helper already bound to this list. NOTIFY_ON_SCROLL is the default behavior.
 */
fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}
