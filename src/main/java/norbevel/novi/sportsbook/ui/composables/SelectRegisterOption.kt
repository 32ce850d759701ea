/*
 * Click handler for a registration dropdown option: it stores the item as selected, collapses the
 * menu, then reports the sysname and item to the selection callback.
 */
package norbevel.novi.sportsbook.ui.composables

import novi.norbevel.library.account.models.RegisterOptionModel

internal class SelectRegisterOption(
    private val selectedOption: androidx.compose.runtime.MutableState<RegisterOptionModel>,
    private val item: RegisterOptionModel,
    private val sysname: String?,
    private val selection: (Pair<String, RegisterOptionModel>) -> Unit,
    private val expandedState: androidx.compose.runtime.MutableState<Boolean>

) : () -> Unit {
    override fun invoke() {
        selectedOption.value = item
        expandedState.value = false
        // A null sysname is reported as an empty string.
        selection.invoke(Pair(sysname ?: "", item))
    }
}
