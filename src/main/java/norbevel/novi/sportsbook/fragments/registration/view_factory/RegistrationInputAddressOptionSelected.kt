/*
 * Serves as the click handler for one address suggestion. It posts the chosen item and option as
 * one event, copies the option's street into the field unless the option is manual entry, and then
 * closes the dropdown.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.fragments.registration.models.AddressVerificationRegister
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressAutoComplete

class RegistrationInputAddressOptionSelected(
    private val addressAutoCompleteUpdate: SingleLiveEvent<Pair<RegistrationInputModelAddressAutoComplete, AddressVerificationRegister>>,
    private val item: RegistrationInputModelAddressAutoComplete,
    private val selectionOption: AddressVerificationRegister,
    private val selectedOptionText: MutableState<String>,
    private val textState: MutableState<TextFieldValue>,
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Posted first and for every option, the manual-entry one included, so observers hear of
        // each choice.
        addressAutoCompleteUpdate.postValue(item to selectionOption)
        // 100001 is the manual address entry option, which leaves the text untouched
        if (selectionOption.id != 100001) {
            selectedOptionText.setAddressSelectedOptionText(selectionOption.address ?: "")
            // Reads back the text just stored in selectedOptionText and replaces only the text of
            // the current field value; the rest of the value is kept.
            textState.setAddressTextFieldValue(addressTextFieldValue(textState).copy(text = addressSelectedOptionText(selectedOptionText)))
        }
        // Runs in both branches, so the dropdown closes whether or not the text changed.
        expandedState.setAddressExpanded(false)
    }
}
