/*
 * Puts an address field's current input into the shared registration update flow, so that the
 * field's text can be checked against its regex rules.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressAutoComplete
import kotlinx.coroutines.flow.MutableSharedFlow
import novi.norbevel.library.account.models.RegexValidation

class RegistrationInputAddressModifierEmitter(
    private val registrationItemUpdate: MutableSharedFlow<Triple<String, String, List<RegexValidation>>>,
    private val item: RegistrationInputModelAddressAutoComplete,
    private val textState: MutableState<TextFieldValue>,
) {
    /**
     * The text is read through addressTextFieldValue when emit runs, and it is sent untrimmed; the
     * call may suspend, depending on the flow's buffer.
     */
    suspend fun emit() = registrationItemUpdate.emit(
        Triple(item.sysname, addressTextFieldValue(textState).text, item.regexValidation)
    )
}
