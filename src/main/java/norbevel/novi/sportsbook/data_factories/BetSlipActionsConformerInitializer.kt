/*
 * Creates a new BetSlipActionsConformer on every call, exposed as a function that takes no
 * arguments.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipActionsConformer

internal object BetSlipActionsConformerInitializer : () -> BetSlipActionsConformer {
    override fun invoke(): BetSlipActionsConformer {
        return BetSlipActionsConformer()
    }
}
