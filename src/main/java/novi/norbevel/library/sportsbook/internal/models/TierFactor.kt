/*
 * Pairs an amount range, amountFrom to amountTo, with a multiplier factor.
 */
package novi.norbevel.library.sportsbook.internal.models

data class TierFactor(
    val amountFrom: Double,
    val amountTo: Double,
    val factor: Double
)
