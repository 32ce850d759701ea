/*
 * Suspending callback that asks its BringIntoViewRequester to scroll the owning content into view,
 * and does nothing unless the shared focus state holds true when it is invoked.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.ExperimentalFoundationApi

@OptIn(ExperimentalFoundationApi::class)
internal class BringIntoViewWhenFocused2(
    val bringIntoViewRequester: BringIntoViewRequester, val hasFocusedState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (hasFocusedState.value)
            bringIntoViewRequester.bringIntoView()
    }
}
