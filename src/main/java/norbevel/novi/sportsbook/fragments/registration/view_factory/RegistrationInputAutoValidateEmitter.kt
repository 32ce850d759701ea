/*
 * Sends an auto-validating field's sysname, its typed text and its regex rules into the shared
 * registration update flow each time emit is called.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import norbevel.novi.sportsbook.fragments.registration.models.RegisterInputModelAutoValidate
import kotlinx.coroutines.flow.MutableSharedFlow
import novi.norbevel.library.account.models.RegexValidation

class RegistrationInputAutoValidateEmitter(
    private val registrationItemUpdate: MutableSharedFlow<Triple<String, String, List<RegexValidation>>>,
    private val item: RegisterInputModelAutoValidate,
    private val textState: MutableState<TextFieldValue>,
) {
    suspend fun emit() =
        registrationItemUpdate.emit(
            Triple(
                item.sysname,
                autoValidateTextFieldValue(textState).text.trim(),
                item.regexValidation
            )
        )
}
