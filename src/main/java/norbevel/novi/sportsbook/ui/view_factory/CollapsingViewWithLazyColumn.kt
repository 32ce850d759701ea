/*
 * Puts the header and the content as two items of one LazyColumn and watches its scroll position.
 * onScroll is called only when the header's shown or hidden state differs from the caller's hide
 * flag.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier

/**
 * A scrolling screen whose header (date picker, summary) scrolls away above the list. [onScroll]
 * gets the header's scroll offset in pixels, 0 while it is fully shown; [hide] is the caller's
 * record of that state, kept in its model across recompositions.
 */
@Composable
fun CollapsingViewWithLazyColumn(
    hide: Boolean,
    collapsingLayout: @Composable () -> Unit,
    lazyViewContent: @Composable () -> Unit,
    onScroll: (Float) -> Unit
) {
    val state = rememberLazyListState()
    // rememberUpdatedState lets the running collector read the latest hide without restarting the
    // effect each time hide changes.
    val currentHide by rememberUpdatedState(hide)
    LaunchedEffect(state) {
        snapshotFlow {
            // Once item 0, the header, has scrolled out of view its offset is no longer available,
            // so Float.MAX_VALUE stands for fully hidden. For example, index 0 with offset 40
            // gives 40f, and index 1 gives Float.MAX_VALUE.
            if (state.firstVisibleItemIndex > 0) Float.MAX_VALUE else state.firstVisibleItemScrollOffset.toFloat()
        }.collect { offset ->
            // Only a change of the hidden state is reported, not every scrolled pixel.
            if ((offset > 0) != currentHide) onScroll(offset)
        }
    }
    LazyColumn(modifier = Modifier.fillMaxSize(), state = state) {
        item { collapsingLayout() }
        item { lazyViewContent() }
    }
}
