/*
 * Opens the dropdown by setting the shared expanded state to true when invoked.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState

internal class OpenInputLimitsMenu(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
