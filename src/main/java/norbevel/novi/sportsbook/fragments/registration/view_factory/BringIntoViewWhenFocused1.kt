/*
 * Suspending callback that scrolls a registration field into view through its requester, but only
 * while the shared focus flag is set.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.ExperimentalFoundationApi

@OptIn(ExperimentalFoundationApi::class)
internal class BringIntoViewWhenFocused1(
    val bringIntoViewRequester: BringIntoViewRequester, val hasFocusedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read when the callback runs, not when it is built.
        if (hasFocusedState.value)
            bringIntoViewRequester.bringIntoView()
    }

}
