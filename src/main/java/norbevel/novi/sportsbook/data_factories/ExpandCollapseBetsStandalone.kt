/*
 * True only for cells that have neither an accumulator cell nor a bet-builder cell.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

object ExpandCollapseBetsStandalone : (OpenBetsCell) -> Boolean {
    override fun invoke(it: OpenBetsCell) =
        it.accumulatorCell == null && it.betBuilderCell == null
}
