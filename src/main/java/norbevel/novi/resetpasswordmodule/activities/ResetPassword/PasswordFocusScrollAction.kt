/*
 * Scrolls a field into view after it gains focus: each focus event with isFocused true launches a
 * coroutine in the given scope that calls the requester.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Stable
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Purpose: Stable focus change action for auto-scroll to password field.
 */
@Stable
@OptIn(ExperimentalFoundationApi::class)
private class PasswordFocusScrollAction(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Only focus gains start a scroll; focus loss is ignored.
        if (focusState.isFocused) {
            coroutineScope.launch {
                // Suspends 420 milliseconds before scrolling; if the scope is cancelled meanwhile,
                // the scroll never runs.
                delay(420)
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
