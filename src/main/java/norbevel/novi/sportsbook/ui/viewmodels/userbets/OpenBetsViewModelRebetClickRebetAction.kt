/*
 * Ends an untyped chain by handing its output, as a RebetModel, to the typed rebetAction.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.account.models.RebetModel

class OpenBetsViewModelRebetClickRebetAction constructor(
    private val curriedChain: (Any?) -> Any?,
    private val rebetAction: (RebetModel) -> Unit
) : (Any?) -> Unit {
    /**
     * The chain's output must be a RebetModel; any other value throws ClassCastException here.
     */
    override fun invoke(value: Any?) {
        // A null output also fails the cast, since RebetModel is non-null.
        return this.rebetAction.invoke(this.curriedChain.invoke(value) as RebetModel)
    }
}
