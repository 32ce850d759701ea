/*
 * Click handler for one drop-down entry: it stores the entry as the current selection, collapses
 * the menu and posts the entry's value to the selection event.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState

import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

import novi.norbevel.library.account.models.OptionsFavouriteTeam

class RegistrationDropDownItemSelect(selected: MutableState<OptionsFavouriteTeam?>, dropDownItem: OptionsFavouriteTeam, selection: SingleLiveEvent<String>, expandedDropDown: MutableState<Boolean>) : () -> Unit {
    private val selectedOption = selected
    private val item = dropDownItem
    private val selection = selection
    private val expanded = expandedDropDown
    override fun invoke() {
        selectedOption.value = item
        expanded.value = false
        // Listeners receive the value field, while the menu shows the caption.
        selection.postValue(item.value)
    }
}
