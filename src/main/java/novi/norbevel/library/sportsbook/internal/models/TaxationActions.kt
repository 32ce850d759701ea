/*
 * Works out tiered tax on bet payouts. computeTax takes the tiers in list order, taxing each
 * band's width at that band's factor until the value is used up. The net-winnings method caps the
 * returns, taxes both the winnings and the returns through computeTax, then applies the bonus
 * tiers to that tax.
 */
package novi.norbevel.library.sportsbook.internal.models

import kotlin.math.min
import kotlin.math.round

open class TaxationActions : TaxationAction {

    override fun computeTax(value: Double, tierFactors: List<TierFactor>?): Double {
        var tax = 0.0
        if (value <= 0)
            return tax

        if (!tierFactors.isNullOrEmpty()) {
            var remainingValue = value

            for (tierFactor in tierFactors) {

                // The band width is rounded to cents. With tiers 0–100 at 0.1 and 100–500 at 0.2,
                // a value of 250 pays 10 + 150×0.2 = 40. Any value beyond the last band adds no
                // tax.
                val tierDiff = round(tierFactor.amountTo.minus(tierFactor.amountFrom) * 100) / 100
                if (remainingValue < tierDiff) {
                    tax += remainingValue.times(tierFactor.factor)
                    break
                }
                remainingValue = remainingValue.minus(tierDiff)
                tax += tierDiff.times(tierFactor.factor)
            }

            tax = round(tax * 100) / 100
        }
        return tax
    }

    private fun computeTaxFromWinningsAndReturns(
        winnings: Double,
        returns: Double,
        winningsTierFactors: List<TierFactor>,
        returnsTierFactors: List<TierFactor>,
        taxBonusTierFactors: List<TierFactor>,
    ): Double {
        // The result is the sum of two separate tiered taxes.
        return computeTax(
            value = winnings,
            tierFactors = winningsTierFactors
        ).plus(
            computeTax(
                value = returns,
                tierFactors = returnsTierFactors
            )
        )
    }

    override fun computeNetWinningsFromPriceAndReturns(
        betPrice: Double,
        returns: Double,
        winningsTierFactors: List<TierFactor>,
        returnsTierFactors: List<TierFactor>,
        taxBonusTierFactors: List<TierFactor>,
        maxBetReturns: Double,
    ): Triple<Double, Double, Double> {

        // Returns above maxBetReturns are ignored. Winnings never fall below 0, so a payout below
        // the stake is taxed only on returns.
        val returnsAndMaxBetReturnsMin = min(returns, maxBetReturns)
        val taxOnWinningsAndReturns =
            computeTaxFromWinningsAndReturns(
                winnings = (returnsAndMaxBetReturnsMin - betPrice).coerceAtLeast(0.0),
                returns = returnsAndMaxBetReturnsMin,
                winningsTierFactors = winningsTierFactors,
                returnsTierFactors = returnsTierFactors,
                taxBonusTierFactors = taxBonusTierFactors
            )

       // The bonus tiers are applied to the tax amount itself.
       val taxBonus =  computeTax(value = taxOnWinningsAndReturns, tierFactors = taxBonusTierFactors )

        // The order is: net payout (never below 0), total tax, then tax bonus.
        return Triple(
            (returnsAndMaxBetReturnsMin - taxOnWinningsAndReturns).coerceAtLeast(0.0),
            taxOnWinningsAndReturns,
            taxBonus
        )
    }
}
