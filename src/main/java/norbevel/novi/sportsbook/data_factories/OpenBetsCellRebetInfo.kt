/*
 * Builds a rebet summary from a possibly null cell; a null cell gives isBetBuilder false, betId
 * null and size 0.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import novi.norbevel.library.account.models.RebetModel

internal object OpenBetsCellRebetInfo : (OpenBetsCell?) -> RebetModel {
    override fun invoke(cell: OpenBetsCell?): RebetModel {
        return RebetModel(
            isBetBuilder = !cell?.betBuilderComboData.isNullOrEmpty() || cell?.betBuilderCell != null,
            betId = cell?.openBetId,
            size = (cell?.betDefinitions?.size ?: 0) +
                (cell?.betBuilderComboData?.fold(0) { acc, data ->
                    acc + (data.betBuilderComboItems?.size ?: 0)
                } ?: 0))
    }
}
