/*
 * Handles focus changes on a registration input: when the field goes from focused to unfocused, it
 * launches validation of the current text in the given coroutine scope. It then records the new
 * focus state in hasFocus.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.models.account_menu.RegistrationInputModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import novi.norbevel.library.account.models.RegexValidation

class RegistrationInputFocusChanged(
    private val coroutineScope: CoroutineScope,
    private val hasFocus: MutableState<Boolean>,
    private val itemUpdateWithValidation: SingleLiveEvent<Triple<String, String, List<RegexValidation>>>,
    private val item: RegistrationInputModel,
    private val text: MutableState<TextFieldValue>
) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        // Validate the input once the field loses focus
        if (KycViewFactory.registrationInputHasFocus(hasFocus) && !focus.isFocused) {
            coroutineScope.launch {
                KycViewFactory.validateRegistrationInput(itemUpdateWithValidation, item, text)
            }
        }
        // Runs after the check so the check sees the previous focus; storing first would hide the
        // focused-to-unfocused transition.
        KycViewFactory.setRegistrationInputHasFocus(hasFocus, focus.isFocused)
    }
}
