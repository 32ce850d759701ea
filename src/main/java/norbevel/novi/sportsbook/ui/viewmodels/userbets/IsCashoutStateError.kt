/*
 * Predicate over a cashout click paired with its state, true only when the state is ERROR; a null
 * state yields false.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel

private object IsCashoutStateError : (Pair<CashoutButtonClickModel, CashoutStates?>) -> Boolean {

    override fun invoke(pair: Pair<CashoutButtonClickModel, CashoutStates?>) =
        pair.second == CashoutStates.ERROR
}
