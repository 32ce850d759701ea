/*
 * Predicate that is true only when the bet's isBetBuilder flag is true; null counts as false.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

internal object IsBetBuilder : (OpenBetItem) -> Boolean {
    override fun invoke(it: OpenBetItem): Boolean = it.isBetBuilder == true
}
