/*
 * Jumps the second lazy row, without animation, to the first row's first visible index and offset,
 * and must be called from a coroutine.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollRowSecondToFirst(stateRowSecond: LazyListState, stateRowFirst: LazyListState) {
    stateRowSecond.scrollToItem(
        stateRowFirst.firstVisibleItemIndex,
        stateRowFirst.firstVisibleItemScrollOffset
    )
}
