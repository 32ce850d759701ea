/*
 * Semantics callback that tags a bonus-offer row for UI tests with the name of the bonus option
 * given at construction.
 */
package norbevel.novi.sportsbook.fragments.registration.view_factory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

import norbevel.novi.sportsbook.fragments.registration.models.BonusOptions

class OffersRowBonusTag(best: BonusOptions) : (SemanticsPropertyReceiver) -> Unit {
    private val bonusOptions = best
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTag = bonusOptions.name
    }
}
