/*
 * Sets the semantics test tag of an address field, so that UI tests can find the field by its
 * item's sysname.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelAddressAutoComplete

class RegistrationInputAddressTestTag(
    private val item: RegistrationInputModelAddressAutoComplete
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // A sysname of "address" gives the tag "addressItem".
        semantics.testTag = item.sysname.plus("Item")
    }
}
