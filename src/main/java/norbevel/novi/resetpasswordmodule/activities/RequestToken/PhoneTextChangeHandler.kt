/*
 * Text-change callback that puts the new string into shared TextFieldValue state, keeping its
 * other fields through copy.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class PhoneTextChangeHandler(
    private val textState: MutableState<TextFieldValue>
):(String)->Unit{

    override fun invoke(newText: String) {
        textState.value = textState.value.copy(text  = newText)
    } }
