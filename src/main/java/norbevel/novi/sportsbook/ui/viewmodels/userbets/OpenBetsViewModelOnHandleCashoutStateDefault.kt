/*
 * A stateless click handler that sends a cashout confirmation for the clicked bet through the
 * shared CashoutManager.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel

import kotlin.Pair

@Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
private object OpenBetsViewModelOnHandleCashoutStateDefault :
    (Pair<CashoutButtonClickModel, CashoutStates>) -> Unit {
    /**
     * Confirms the cashout by the clicked item's id; the CashoutStates half of the pair is
     * ignored.
     */
    override fun invoke(viewState: Pair<CashoutButtonClickModel, CashoutStates>) {
        // Repeated clicks on the same item each call confirmation again; nothing here filters
        // duplicates.
        CashoutManager.confirmation(viewState.first.id)
    }
}
