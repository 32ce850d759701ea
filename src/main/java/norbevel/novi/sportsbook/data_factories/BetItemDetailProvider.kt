/*
 * Supplies a bet's first definition, or null when the list is null or empty, as a lazy
 * initializer.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

internal class BetItemDetailProvider(val item: OpenBetItem) : () -> OpenBetItemDetail? {
    override fun invoke(): OpenBetItemDetail? {
        return item.betDefinitions?.firstOrNull()
    }
}
