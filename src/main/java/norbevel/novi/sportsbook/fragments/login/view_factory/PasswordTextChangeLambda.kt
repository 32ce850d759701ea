package norbevel.novi.sportsbook.fragments.login.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Compose lambda updates the password field value with the changed text.
 */
internal class PasswordTextChangeLambda(private val textState: MutableState<TextFieldValue>) : Function1<String, Unit> {
    /**
     * Only the text is replaced, so the existing selection and composition are kept and the cursor
     * does not jump to a reset position.
     */
    override fun invoke(newText: String) {
        val pwValue = textState.value.copy(text = newText)
        textState.value = pwValue
    }
}
