/*
 * Passes the input through the curried chain, casts the result to RebetModel and hands it to
 * rebetAction. Any other result type throws.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.account.models.RebetModel

class EventOpenBetsViewModelRebetClickRebetAction(
    private val thisCurriedChain: (Any?) -> Any?,
    private val rebetAction: (RebetModel) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val rebetModel = thisCurriedChain(value) as RebetModel
        rebetAction(rebetModel)
    }
}
