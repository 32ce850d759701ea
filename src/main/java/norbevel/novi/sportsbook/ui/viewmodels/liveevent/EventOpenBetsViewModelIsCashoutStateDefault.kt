/*
 * A predicate on a cashout click and its state that ignores the click. It is true for DEFAULT,
 * DONE or no state.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel

internal object EventOpenBetsViewModelIsCashoutStateDefault :
    (Pair<CashoutButtonClickModel?, CashoutStates?>) -> Boolean {
    override fun invoke(pair: Pair<CashoutButtonClickModel?, CashoutStates?>): Boolean {
        val cashoutState = pair.second
        // A null state counts as default, so a bet with no recorded cashout state takes the same
        // branch as a finished one.
        return (cashoutState == null || cashoutState == CashoutStates.DEFAULT
                || cashoutState == CashoutStates.DONE)
    }
}
