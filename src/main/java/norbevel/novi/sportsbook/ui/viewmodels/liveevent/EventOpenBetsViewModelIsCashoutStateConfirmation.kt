/*
 * A predicate on a cashout click and its state that ignores the click and is true only for
 * CONFIRMATION. A null state gives false.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel

internal object EventOpenBetsViewModelIsCashoutStateConfirmation :
    (Pair<CashoutButtonClickModel?, CashoutStates?>) -> Boolean {
    override fun invoke(pair: Pair<CashoutButtonClickModel?, CashoutStates?>): Boolean {
        val cashoutState = pair.second
        return cashoutState == CashoutStates.CONFIRMATION
    }
}
