/*
 * A predicate on a cashout click and its state that ignores the click and is true only for ERROR.
 * A null state gives false.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel

internal object EventOpenBetsViewModelIsCashoutStateError :
    (Pair<CashoutButtonClickModel?, CashoutStates?>) -> Boolean {
    override fun invoke(pair: Pair<CashoutButtonClickModel?, CashoutStates?>): Boolean {
        val cashoutState = pair.second
        return cashoutState == CashoutStates.ERROR
    }
}
