/*
 * Collapses the dropdown by setting the shared expanded state to false when invoked.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState

internal class CloseInputLimitsMenu(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
