/*
 * Handles a cashout click made in the error state by having CashoutManager reset the bet with the
 * click's id back to default. The state in the pair is not read.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel

internal object EventOpenBetsViewModelOnHandleCashoutStateError :
    (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit {
    override fun invoke(pair: Pair<CashoutButtonClickModel, CashoutStates>) {
        val cashoutClick = pair.first
        CashoutManager.resetToDefault(cashoutClick.id)
    }
}
