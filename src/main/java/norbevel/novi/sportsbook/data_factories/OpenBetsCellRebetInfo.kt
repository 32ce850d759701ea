package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import novi.norbevel.library.account.models.RebetModel

internal object OpenBetsCellRebetInfo : (OpenBetsCell?) -> RebetModel {
    override fun invoke(cell: OpenBetsCell?): RebetModel {
        // A null cell yields a model with no id, not a bet builder, and zero singles.
        return RebetModel(
            isBetBuilderBet = !cell?.betBuilderComboData.isNullOrEmpty() || cell?.betBuilderCell != null,
            openBetId = cell?.openBetId,
            singlesCount = (cell?.betDefinitions?.size ?: 0) +
                (cell?.betBuilderComboData?.fold(0) { acc, data ->
                    acc + (data.betBuilderComboItems?.size ?: 0)
                } ?: 0))
    }
}
