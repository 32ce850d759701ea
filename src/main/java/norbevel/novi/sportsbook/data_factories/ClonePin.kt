/*
 * Clones the cell's accumulator cell for pinning, treating an unset isPinned as false.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer

object ClonePin : (OpenBetsCell) -> OpenBetsDefinitionConformer {
    /**
     * The !! throws if accumulatorCell is null, so call this only for accumulator cells.
     */
    override fun invoke(openBetCell: OpenBetsCell) =
        openBetCell.accumulatorCell!!.cloneForPin(openBetCell.isPinned ?: false)
}
