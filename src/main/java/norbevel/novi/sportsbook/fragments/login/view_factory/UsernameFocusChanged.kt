/*
 * Focus-change callback for the username field, built the same way as the password one but with
 * named block classes. Gaining focus launches UsernameBringIntoView. Losing focus while the stored
 * flag still says focused launches UsernamePublisher to emit the text. Both coroutines run in the
 * supplied scope and end with it.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.ExperimentalFoundationApi

@OptIn(ExperimentalFoundationApi::class)
internal class UsernameFocusChanged(
    private val coroutineScope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
    private val hasFocusState: MutableState<Boolean>,
    private val loginViewFactory: LoginViewFactory,
    private val textState: MutableState<TextFieldValue>
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused) {
            coroutineScope.launch(
                block = UsernameBringIntoView(bringIntoViewRequester)
            )
        }
        if (LoginViewFactory.usernameHasFocus(hasFocusState) &&
            !focusState.isFocused
        ) {
            coroutineScope.launch(
                block = UsernamePublisher(loginViewFactory, textState)
            )
        }
        // Written after the check above, so the check sees the previous focus; a blur that had no
        // prior focus emits nothing.
        LoginViewFactory.setUsernameHasFocus(hasFocusState, focusState.isFocused)
    }
}
