/*
 * Tags the no-bonus option for UI tests with its sysname.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import norbevel.novi.sportsbook.fragments.registration.models.RegistrationBonusModel

internal class NoBonusTestTag(private val item: RegistrationBonusModel) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // Falls back to noBonus when either the no-bonus item or its sysname is null.
        semanticsPropertyReceiver.testTag = item.noBonusItem?.sysname ?: "noBonus"
    }
}
