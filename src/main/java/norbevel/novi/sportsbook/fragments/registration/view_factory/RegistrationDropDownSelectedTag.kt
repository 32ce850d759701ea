/*
 * Semantics callback that tags the drop-down field with the selected option's caption, read from
 * the state each time it runs.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import novi.norbevel.library.account.models.OptionsFavouriteTeam

class RegistrationDropDownSelectedTag(selected: MutableState<OptionsFavouriteTeam?>) : (SemanticsPropertyReceiver) -> Unit {
    private val selectedOption = selected
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // With no selection, the safe call yields null and toString turns it into the string
        // "null".
        semantics.testTag = selectedOption.value?.caption.toString()
    }
}
