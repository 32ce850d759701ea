/*
 * Text-change callback for the username field. It copies the stored TextFieldValue with only its
 * text replaced, so the other fields carry over, and writes the result back through
 * LoginViewFactory.
 */
package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class UsernameTextChanged(
    private val textState: MutableState<TextFieldValue>
) : (String) -> Unit {

    override fun invoke(newText: String) {
        LoginViewFactory.setUsernameText(
            textState,
            LoginViewFactory.usernameText(textState).copy(text = newText)
        )
    }
}
