/*
 * Shows the rebet button unless the bet is a bet builder and its cell holds a live item. A null
 * isBetBuilder is not false, so the live check decides.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

internal object ShouldShowRebetButton : (Pair<OpenBetItem, OpenBetsCell>) -> Boolean {
    override fun invoke(pair: Pair<OpenBetItem, OpenBetsCell>): Boolean {
        val item = pair.first
        val cell = pair.second
        return (item.isBetBuilder == false) || !cell.hasLiveItem()
    }
}
