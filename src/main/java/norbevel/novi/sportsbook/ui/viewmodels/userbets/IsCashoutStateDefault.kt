/*
 * Predicate over a cashout click paired with its state that treats a null state, DEFAULT and DONE
 * alike, returning true for any of them and false otherwise.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.userbets.openbets.CashoutButtonClickModel

private object IsCashoutStateDefault : (Pair<CashoutButtonClickModel, CashoutStates?>) -> Boolean {

    override fun invoke(pair: Pair<CashoutButtonClickModel, CashoutStates?>): Boolean =
        pair.second.let { it == null || it == CashoutStates.DEFAULT || it == CashoutStates.DONE }
}
