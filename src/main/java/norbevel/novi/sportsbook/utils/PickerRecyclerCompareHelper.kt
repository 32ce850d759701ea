/*
 * Keeps two linked pickers from crossing. When one picker settles, its value is compared with the
 * other picker's value. If the two cross, the other picker scrolls to a position found in the
 * changed picker's own list.
 */
package norbevel.novi.sportsbook.utils

import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.ui.adapters.PickerAdapter

class PickerRecyclerCompareHelper(private val leftRecycler: RecyclerView, private val rightRecycler: RecyclerView) {

    fun checkValues(recyclerView: RecyclerView) {
        val adapter = recyclerView.adapter as PickerAdapter

        val leftValue = adapter.dataHelper.getSelectedValue()
        val position = adapter.dataHelper.getPositionOfGreaterValue(leftValue)

        // The left picker reaching or passing the right one moves the right picker to the first
        // entry above the left value.
        if (recyclerView == leftRecycler) {
            val rightValue = (rightRecycler.adapter as PickerAdapter).dataHelper.getSelectedValue()
            if (leftValue >= rightValue) {
                val newRightValuePosition = if (position == 0) 0 else position
                rightRecycler.smoothScrollToPosition(newRightValuePosition)
            }
        } else {
            val rightValue = (leftRecycler.adapter as PickerAdapter).dataHelper.getSelectedValue()
            // The right picker falling to or below the left one moves the left picker to two slots
            // before that entry.
            if (leftValue <= rightValue) {
                val newLeftValuePosition = if (position == 0) 0 else position - 2
                leftRecycler.smoothScrollToPosition(newLeftValuePosition)
            }
        }
    }
}
