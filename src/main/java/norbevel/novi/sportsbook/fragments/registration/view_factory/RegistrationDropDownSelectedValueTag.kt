/*
 * Semantics callback that tags a node with the whole selected option converted by toString, not
 * with one of its fields.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import novi.norbevel.library.account.models.OptionsFavouriteTeam

class RegistrationDropDownSelectedValueTag(selected: MutableState<OptionsFavouriteTeam?>) : (SemanticsPropertyReceiver) -> Unit {
    private val selectedOption = selected
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // With nothing selected, the tag is the string "null".
        semantics.testTag = selectedOption.value.toString()
    }
}
