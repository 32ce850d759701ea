/*
 * Supplies a semantics block that tags a bonus-scheme element for UI tests with the scheme's
 * sysname.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import norbevel.novi.sportsbook.fragments.registration.models.BonusSchemes

internal class BonusSchemeTestTag(
    private val itemBonus: BonusSchemes,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        // A null sysname falls back to the fixed tag RegistrationInputBonus, so each bonus item
        // still gets a tag.
        semanticsPropertyReceiver.testTag =
            itemBonus.sysname ?: "RegistrationInputBonus"
    }
}
