/*
 * Tests whether a cell has neither an accumulator cell nor a bet builder cell attached.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

internal object IsUnattachedCell : (OpenBetsCell) -> Boolean {
    override fun invoke(cell: OpenBetsCell): Boolean {
        return cell.accumulatorCell == null && cell.betBuilderCell == null
    }
}
