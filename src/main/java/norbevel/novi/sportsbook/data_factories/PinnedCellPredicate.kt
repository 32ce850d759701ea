/*
 * Tests whether a cell's open bet id is in the factory's pin list.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell

internal class PinnedCellPredicate(
    private val factory: OpenBetsDataFactory,
) : (OpenBetsCell) -> Boolean {
    override fun invoke(cell: OpenBetsCell): Boolean {
        // The list is read on each call, so current pins apply.
        return factory.pinList.contains(cell.openBetId)
    }
}
