/*
 * Focus listener that runs whenever the email field reports focus. It launches a coroutine that
 * waits 420 ms and then asks the requester to scroll the field into view, and losing focus does
 * nothing.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
internal class EmailFocusBringIntoView(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester
): (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            coroutineScope.launch {
                delay(420)
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
