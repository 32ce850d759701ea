/*
 * Waits a fixed 420 ms, then asks the requester to scroll its attached field into view.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.delay

/** Delays then brings password field into view. */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollPasswordIntoView(requester: BringIntoViewRequester) {
    // Must run inside a coroutine; cancelling it during this wait skips the scroll entirely.
    delay(420L)
    requester.bringIntoView()
}
