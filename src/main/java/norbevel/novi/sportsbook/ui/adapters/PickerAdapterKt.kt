/*
 * Snaps a RecyclerView with the given SnapHelper and reports snap position changes through a
 * SnapOnScrollListener built on the same helper. Each call adds one more scroll listener to the
 * RecyclerView.
 */
@file:JvmName("PickerAdapterKt")

package norbevel.novi.sportsbook.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import norbevel.novi.sportsbook.utils.listeners.SnapOnScrollListener

fun RecyclerView.attachSnapHelperWithListener(snapHelper: SnapHelper, behavior: SnapOnScrollListener.Behavior = SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, onSnapPositionChangeListener: SnapOnScrollListener.OnSnapPositionChangeListener) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    addOnScrollListener(snapOnScrollListener)
}
