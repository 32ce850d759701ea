/*
 * Supplies the bet builder header's detail on demand: the first bet definition, or null when the
 * list is null or empty.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

internal class BetBuilderHeaderDetailProvider(
    private val openBetItem: OpenBetItem
) : () -> OpenBetItemDetail? {
    override fun invoke(): OpenBetItemDetail? {
        // Read at each call, so later list changes show.
        return openBetItem.betDefinitions?.firstOrNull()
    }
}
