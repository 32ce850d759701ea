/*
 * Suspend block that waits 420 ms, then asks the requester to scroll its target into view.
 * UsernameFocusChanged launches it when the username field gains focus.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.foundation.ExperimentalFoundationApi

@OptIn(ExperimentalFoundationApi::class)
internal class UsernameBringIntoView(
    private val requester: BringIntoViewRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = scope.run {
        // Short pause before scrolling the focused field into view.
        delay(420L)
        // delay is cancellable, so if the launching scope is cancelled during the pause, this
        // scroll request is never made.
        requester.bringIntoView()
    }
}
