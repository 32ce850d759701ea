/*
 * Selection handler for one dropdown option: it stores the option as selected, passes false to the
 * expanded state, then posts the field's sysname paired with the option.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState

import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

import novi.norbevel.library.account.models.RegisterOptionModel

class RegistrationDropDownOptionSelect(
    private val selectedOption: MutableState<RegisterOptionModel?>,
    private val item: RegisterOptionModel,
    private val selection: SingleLiveEvent<Pair<String, RegisterOptionModel>>,
    private val sysname: String?,
    private val expandedDelegate: MutableState<Boolean>
) {
    operator fun invoke() {
        selectedOption.value = item
        registrationDropDownSetExpanded(expandedDelegate, false)
        // A null sysname is posted as an empty string key.
        selection.postValue((sysname ?: "") to item)
    }
}
