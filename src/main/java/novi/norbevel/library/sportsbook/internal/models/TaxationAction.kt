/*
 * The contract for tiered tax: one method taxes a single value across tiers, and the other returns
 * net winnings, tax and tax bonus.
 */
package novi.norbevel.library.sportsbook.internal.models

interface TaxationAction {

    fun computeTax(value: Double, tierFactors: List<TierFactor>?): Double

    fun computeNetWinningsFromPriceAndReturns(
        betPrice: Double,
        returns: Double,
        winningsTierFactors: List<TierFactor>,
        returnsTierFactors: List<TierFactor>,
        taxBonusTierFactors: List<TierFactor>,
        maxBetReturns: Double,
    ): Triple<Double, Double, Double>

}
