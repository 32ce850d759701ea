/*
 * True for bets with at least one selection group that are not flagged as bet builders; a null
 * flag counts as not flagged.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

internal object IsBetBuilderCombo : (OpenBetItem) -> Boolean {
    override fun invoke(it: OpenBetItem): Boolean =
        !it.selectionGroups.isNullOrEmpty() && it.isBetBuilder != true
}
