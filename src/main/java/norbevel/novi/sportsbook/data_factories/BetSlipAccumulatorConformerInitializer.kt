/*
 * Creates a new BetSlipAccumulatorConformer on every call, exposed as a function that takes no
 * arguments.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorConformer

internal object BetSlipAccumulatorConformerInitializer : () -> BetSlipAccumulatorConformer {
    override fun invoke(): BetSlipAccumulatorConformer {
        return BetSlipAccumulatorConformer()
    }
}
