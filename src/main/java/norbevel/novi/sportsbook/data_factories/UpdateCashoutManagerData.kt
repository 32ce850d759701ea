/*
 * Hands the response's open-bet items to CashoutManager, using an empty list when they are
 * missing, and returns the model unchanged so the step can be chained.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.managers.CashoutManager
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal object UpdateCashoutManagerData: (OpenBetsModel) -> OpenBetsModel {
    override fun invoke(openBetsModel: OpenBetsModel): OpenBetsModel {
        val data = openBetsModel.openBets?.items.orEmpty()
        CashoutManager.setData(data)
        return openBetsModel
    }
}
