/*
 * Text-change callback that replaces only the text of the held TextFieldValue and keeps its other
 * fields.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class EmailTextChange(private val text: MutableState<TextFieldValue>): (String) -> Unit {
    override fun invoke(value: String) {
        text.value = text.value.copy(text = value)
    }
}
