/*
 * Semantics callback that tags one drop-down entry with its value, so each entry in the menu gets
 * its own tag for UI tests.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import novi.norbevel.library.account.models.OptionsFavouriteTeam

class  RegistrationDropDownItemTag(dropDownItem: OptionsFavouriteTeam) : (SemanticsPropertyReceiver) -> Unit {
    private val item = dropDownItem
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = item.value
    }
}
