/*
 * Click handler that expands the drop-down by writing true to the shared expanded state.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState

class RegistrationDropDownOpen(expandedDropDown: MutableState<Boolean>) : () -> Unit {
    private val expanded = expandedDropDown
    override fun invoke() {
        expanded.value = true
    }
}
