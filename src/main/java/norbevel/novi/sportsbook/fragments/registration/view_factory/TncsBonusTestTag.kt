/*
 * Tags a TncsBonus input for UI tests with its sysname.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInputModelTncsBonus

internal class TncsBonusTestTag(private val item: RegistrationInputModelTncsBonus) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Unlike the other bonus tags, no fallback is applied here, and the item's sysname is used
        // unchanged.
        semanticsPropertyReceiver.testTag = item.sysname
    }
}
