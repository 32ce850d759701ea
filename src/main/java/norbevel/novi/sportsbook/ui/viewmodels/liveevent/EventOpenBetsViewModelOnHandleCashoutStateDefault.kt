/*
 * Handles a cashout click made in the default state by asking CashoutManager to move that bet,
 * found by the click id, to confirmation.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel

internal object EventOpenBetsViewModelOnHandleCashoutStateDefault :
    (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit {
    override fun invoke(pair: Pair<CashoutButtonClickModel, CashoutStates>) {
        val cashoutClick = pair.first
        // Only the click's id is used. The state in the pair is not read.
        CashoutManager.confirmation(cashoutClick.id)
    }
}
