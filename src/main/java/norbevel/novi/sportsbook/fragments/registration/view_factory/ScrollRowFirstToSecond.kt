/*
 * Jumps the first lazy row, without animation, to the second row's first visible index and offset,
 * and must be called from a coroutine.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollRowFirstToSecond(stateRowFirst: LazyListState, stateRowSecond: LazyListState) {
    stateRowFirst.scrollToItem(
        stateRowSecond.firstVisibleItemIndex,
        stateRowSecond.firstVisibleItemScrollOffset
    )
}
