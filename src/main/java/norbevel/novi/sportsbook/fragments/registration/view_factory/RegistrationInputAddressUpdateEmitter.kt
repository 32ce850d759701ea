/*
 * Pushes an address field's item and its current text into a flow, so a collector can react to
 * what has been typed so far.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressAutoComplete
import kotlinx.coroutines.flow.MutableSharedFlow

class RegistrationInputAddressUpdateEmitter(
    private val updateFlow: MutableSharedFlow<Pair<RegistrationInputModelAddressAutoComplete, String>>,
    private val item: RegistrationInputModelAddressAutoComplete,
    private val textState: MutableState<TextFieldValue>,
) {
    /**
     * The text is read when emit runs and is not trimmed; like any shared-flow emit, the call can
     * suspend.
     */
    suspend fun emit() = updateFlow.emit(item to addressTextFieldValue(textState).text)
}
