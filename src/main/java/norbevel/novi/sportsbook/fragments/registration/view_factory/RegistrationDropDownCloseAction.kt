/*
 * Click handler that collapses the drop-down by writing false to the shared expanded state.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState

class RegistrationDropDownCloseAction(expandedDropDown: MutableState<Boolean>) : () -> Unit {
    private val expanded = expandedDropDown
    override fun invoke() {
        expanded.value = false
    }
}
