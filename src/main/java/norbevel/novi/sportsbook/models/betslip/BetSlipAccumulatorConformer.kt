/*
 * Turns bet slip combinations and multiples items into display values: odds-change arrows, colours
 * and view visibilities, the one error to show, fold labels, boost amounts and potential returns
 * as currency strings. The getOddChangeVisibility overloads read previous and current prices,
 * classify the change in getOddChangeCombination, pick an error through
 * getCombinationAccumulatorErrors and merge both in handleOddChangeVisibility. Money values come
 * either from a combination's server financials or from a multiples item's amount, price and tax
 * tiers, with tax worked out by the delegated TaxationAction. The class keeps no fields of its
 * own, so its methods can be called in any order.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import java.math.BigDecimal
import java.math.RoundingMode
import novi.norbevel.library.sportsbook.internal.models.TaxationAction
import novi.norbevel.library.sportsbook.internal.models.TaxationActions
import novi.norbevel.library.sportsbook.internal.models.events.AboveMaxPayout
import novi.norbevel.library.sportsbook.internal.models.events.BelowMinAmount
import novi.norbevel.library.sportsbook.internal.models.events.BelowMinCost
import novi.norbevel.library.sportsbook.internal.models.events.BelowMinPrice
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderItemsCount
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderMarketsNotSupported
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderNotSupported
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderPriceNotAvailable
import novi.norbevel.library.sportsbook.internal.models.events.BetBuilderRedundantBetInstances
import novi.norbevel.library.sportsbook.internal.models.events.BetContextInactive
import novi.norbevel.library.sportsbook.internal.models.events.BetInstanceLimitViolation
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationError
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSystem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipMultiplesItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionError
import novi.norbevel.library.sportsbook.internal.models.events.Combination
import novi.norbevel.library.sportsbook.internal.models.events.FailedSelections
import novi.norbevel.library.sportsbook.internal.models.events.InactiveSelections
import novi.norbevel.library.sportsbook.internal.models.events.InvalidAmount
import novi.norbevel.library.sportsbook.internal.models.events.NotCombinedSelections
import novi.norbevel.library.sportsbook.internal.models.events.NotReady
import novi.norbevel.library.sportsbook.internal.models.events.NotSynchronized
import novi.norbevel.library.sportsbook.internal.models.events.OfferSuspended
import novi.norbevel.library.sportsbook.internal.models.events.OfferWithdrawn
import novi.norbevel.library.sportsbook.internal.models.events.PriceChanged
import novi.norbevel.library.sportsbook.internal.models.events.RestrictedSelections
import novi.norbevel.library.sportsbook.internal.models.events.RestrictedSingle
import novi.norbevel.library.sportsbook.internal.models.events.VirtualsAlone

/**
 * computeNetWinningsFromPriceAndReturns, used by getTaxData and updateUserPrice, comes from the
 * TaxationActions instance this class delegates to; each conformer gets its own delegate instance.
 */
class BetSlipAccumulatorConformer : BetSlipAccumulatorActions, TaxationAction by TaxationActions() {

    override fun getOddChangeVisibility(
        accumulatorCombination: BetSlipCombinationAccumulator,
        selectionErrors: ArrayList<BetSlipSelectionError>?
    ): OddChangeVisibility {

        // A missing previous or current price becomes 0.0, so if both are missing they compare
        // equal and no arrow is chosen.
        val previouslySelectedOdd = accumulatorCombination.prices?.previous?.value ?: 0.0
        val selectedOdd = accumulatorCombination.prices?.current?.value ?: 0.0
        val oddChangeData = getOddChangeCombination(previouslySelectedOdd, selectedOdd)
        // Only the combination's first error decides the message; the selection errors are read
        // only when that first error is FailedSelections.
        val rejectionMessage = getCombinationAccumulatorErrors(accumulatorCombination.errors, selectionErrors)
        val amount = accumulatorCombination.amount
        return handleOddChangeVisibility(oddChangeData, rejectionMessage, amount)
    }

    override fun getOddChangeVisibility(
        accumulatorCombinationSystem: BetSlipCombinationSystem,
        selectionErrors: ArrayList<BetSlipSelectionError>?
    ): OddChangeVisibility {
        val previouslySelectedOdd = accumulatorCombinationSystem.prices?.previous?.value ?: 0.0
        val selectedOdd = accumulatorCombinationSystem.prices?.current?.value ?: 0.0
        val oddChangeData = getOddChangeCombination(previouslySelectedOdd, selectedOdd)
        val rejectionMessage =
            getCombinationAccumulatorErrors(accumulatorCombinationSystem.errors, selectionErrors)
        // Same path as the accumulator overload, using the system combination's prices, errors and
        // amount.
        val amount = accumulatorCombinationSystem.amount
        return handleOddChangeVisibility(oddChangeData, rejectionMessage, amount)
    }

    override fun getOddChangeVisibility(
        accumulatorCombination: BetSlipCombinationSingle?,
        selectionErrors: ArrayList<BetSlipSelectionError>?
    ): OddChangeVisibility {
        // With a null combination both odds are 0.0, no error is found and amount is null; null is
        // not equal to 0.0, so the third visibility ends up VISIBLE.
        val previouslySelectedOdd = accumulatorCombination?.prices?.previous?.value ?: 0.0
        val selectedOdd = accumulatorCombination?.prices?.current?.value ?: 0.0
        val oddChangeData = getOddChangeCombination(previouslySelectedOdd, selectedOdd)
        val rejectionMessage =
            getCombinationAccumulatorErrors(accumulatorCombination?.errors, selectionErrors)
        val amount = accumulatorCombination?.amount
        return handleOddChangeVisibility(oddChangeData, rejectionMessage, amount)
    }

    override fun getOddChangeVisibility(
        selection: BetSlipSelectionBetBuilder?,
        combinationSingle: BetSlipCombinationSingle?
    ): OddChangeVisibility {
        // Odds come from the bet builder selection, while the error uses the combination's errors
        // first and the selection's own errors as the fallback list.
        val previouslySelectedOdd = selection?.prices?.previous?.value ?: 0.0
        val selectedOdd = selection?.prices?.current?.value ?: 0.0
        val oddChangeData = getOddChangeCombination(previouslySelectedOdd, selectedOdd)
        val rejectionMessage =
            getCombinationAccumulatorErrors(combinationSingle?.errors, selection?.errors)
        val amount = combinationSingle?.amount
        return handleOddChangeVisibility(oddChangeData, rejectionMessage, amount)
    }

    override fun getFoldText(fold: Int?): Int {
        // Fold counts 2 to 10 get their own label; any other count, including null, 1 or 11, falls
        // to fold_bets.
        return when (fold) {
            2 -> R.string.doubles
            3 -> R.string.trebles
            4 -> R.string.four_folds
            5 -> R.string.five_folds
            6 -> R.string.six_folds
            7 -> R.string.seven_folds
            8 -> R.string.eight_folds
            9 -> R.string.nine_folds
            10 -> R.string.ten_folds
            else -> R.string.fold_bets
        }
    }

    /**
     * Doubles are compared exactly: previous 1.8 and current 2.1 give the up arrow with bright
     * green, 2.1 then 1.8 gives the down arrow with pink, and equal values give no drawable with
     * black.
     */
    private fun getOddChangeCombination(previouslySelectedOdd: Double, selectedOdd: Double) :Pair<Int?, Int>{
        return when {
            previouslySelectedOdd == selectedOdd -> Pair(null,  R.color.colorBlack)
            previouslySelectedOdd < selectedOdd -> Pair(R.drawable.ic_up_value_odd,  R.color.colorGreenBright)
            else -> Pair(R.drawable.ic_down_value_odd,  R.color.colorPink)
        }
    }

    /**
     * The first three OddChangeVisibility arguments are view visibilities chosen from whether the
     * odds moved, whether an error exists and whether the stake is zero; hasError defaults to
     * false, and the calls in this class do not pass it.
     */
    private fun handleOddChangeVisibility(
        oddChange: Pair<Int?, Int>,
        rejectionMessage: SelectionErrorData?,
        amount: Double?,
        hasError: Boolean? = false
    ): OddChangeVisibility {
        val oddDrawable = oddChange.first
        val oddColor = oddChange.second

        // A null drawable means the odds did not change; only then can a rejection message be
        // shown.
        return if (oddDrawable == null) {
            // Any non-null SelectionErrorData counts here, even one whose error and message are
            // both null, as several mappings in getCombinationAccumulatorErrors return.
            if (rejectionMessage != null || hasError == true) {
                OddChangeVisibility(
                    View.VISIBLE,
                    View.GONE,
                    View.GONE,
                    oddColor,
                    oddDrawable,
                    rejectionMessage
                )
            } else {
                // Unchanged odds and no error: the first two visibilities are GONE, and the third
                // is GONE only for an amount of exactly 0.0.
                OddChangeVisibility(
                    View.GONE,
                    View.GONE,
                    if (amount == 0.0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    },
                    oddColor,
                    oddDrawable,
                    null
                )
            }
        } else {
            // When the odds moved, the second visibility is VISIBLE and the rejection message is
            // dropped (null is passed) even if an error was found.
            OddChangeVisibility(
                View.GONE,
                View.VISIBLE,
                if (amount == 0.0) {
                    View.GONE
                } else {
                    View.VISIBLE
                },
                oddColor,
                oddDrawable,
                null
            )
        }
    }

    override fun getGroupName(data: BetSlipMultiplesItem): String {
        // A missing caption becomes an empty string.
        return data.caption ?: ""
    }

    override fun getGroupOdd(data: BetSlipMultiplesItem): String {
        // The server's preformatted price text is preferred over the numeric price.
        return data.priceText ?: data.price.toString()
    }

    override fun getPrice(data: BetSlipMultiplesItem): Double {
        return data.amount ?: 0.0
    }

    override fun getProfit(data: BetSlipMultiplesItem): Double {
        val price = getPrice(data)
        // The result is stake times odds, so it includes the stake: amount 10.0 at price 2.5 gives
        // 25.0; a missing price gives 0.0.
        return price * (data.price ?: 0.0)
    }

    override fun getMultiplier(data: BetSlipMultiplesItem): Int {
        // A missing multiplier counts as one line.
        return data.multiplier ?: 1
    }

    override fun getTaxData(data: BetSlipMultiplesItem): Triple<Double, Double, Double> {
        // Total stake is the per-line amount times the line count: 2.0 over 3 lines is 6.0.
        val stake = getPrice(data) * getMultiplier(data)
        // Missing tier lists become empty lists and a missing max bet returns becomes
        // Double.MAX_VALUE, so no cap applies.
        return computeNetWinningsFromPriceAndReturns(
            stake,
            getProfit(data),
            data.winningsTaxTiers.orEmpty(),
            data.returnsTaxTiers.orEmpty(),
            data.taxBonusTiers.orEmpty(),
            data.maxBetReturns ?: Double.MAX_VALUE
        )
    }

    override fun updateUserPrice(
        price: Double,
        betSlipItem: BetSlipMultiplesItem
    ): Pair<String, Boolean> {
        val userPrice = price
        val professionalPrice = betSlipItem.price ?: 0.0

        // When the item carries any positive free bet amount, the whole user stake is treated as
        // free and taken off the returns.
        val freeBetAmount = if ((betSlipItem.freeBetAmount ?: 0.0) > 0.0) {
            userPrice
        } else {
            0.0
        }
        // At odds 3.0 and a stake of 10.0 this gives 30.0 - 10.0 = 20.0 with a free bet, and 30.0
        // without one.
        val profitWithFreeBet = (professionalPrice * userPrice) - freeBetAmount
        val profit = getProfit(betSlipItem)
        // From one million upwards the plain profit is taken as returns
        val returns = if (profitWithFreeBet < 1000000) {
            profitWithFreeBet
        } else {
            profit
        }
        // Only the first two values of the triple are used: net winnings and the returns amount.
        val (netWinnings, returnsAmount, _) =
            computeNetWinningsFromPriceAndReturns(
                price,
                returns,
                betSlipItem.winningsTaxTiers.orEmpty(),
                betSlipItem.returnsTaxTiers.orEmpty(),
                betSlipItem.taxBonusTiers.orEmpty(),
                betSlipItem.maxBetReturns ?: Double.MAX_VALUE
            )

        val bonusFactor = betSlipItem.bonusFactor ?: 0.0
        val maxBonus = betSlipItem.maxBonus ?: Double.MAX_VALUE
        val boost = returns * (bonusFactor - 1)
        val boostMax = minOf(boost, maxBonus)
        val maxBetReturns = betSlipItem.maxBetReturns ?: Double.MAX_VALUE
        // The shown returns are net winnings plus returns, capped by maxBetReturns: 120.0 with a
        // cap of 100.0 is formatted as 100.0.
        val potentialReturns = (minOf(
                (netWinnings + returnsAmount),
                maxBetReturns
            )).currencyFormatted()

        // The flag is true only when the computed returns amount is above zero.
        return Pair(potentialReturns, returnsAmount > 0.0)
    }

    private fun getBonusPercentage(bonusFactor: Double?): String {
        // The factor is turned into a percentage above 1: a factor of 1.25 gives 0.25, then 25
        // after rounding half up, shown as "25%".
        val bonusPercentage = (bonusFactor ?: 0.0) - 1.0f
        val bonusPercentInt =
            BigDecimal(100 * bonusPercentage).setScale(0, RoundingMode.HALF_UP)
        // A factor of 1 or less, including a missing one, which becomes 0.0, shows "0%".
        return if (bonusPercentage > 0.0) {
            "${bonusPercentInt.toInt()}%"
        } else {
            "0%"
        }
    }

    override fun getAccumulatorData(
        data: BetSlipMultiplesItem
    ): AccumulatorData {

        // A missing factor defaults to 1.0, which gives no boost.
        val bonusFactor = data.bonusFactor ?: 1.0
        val bonusPercent = data.bonusPercent ?: "0%"
        val maxBonus = data.maxBonus ?: Double.MAX_VALUE
        val isFakeTier = data.isFakeTier
        // With amount 10.0, price 4.0, factor 1.1 and maxBonus 2.0, the profit is 40.0 and the
        // boost 4.0, capped to 2.0, so the potential returns are 42.0.
        val boost = getProfit(data) * (bonusFactor - 1)
        val boostMax = minOf(boost, maxBonus)
        // A missing max bet returns falls back to Double.MAX_VALUE, as elsewhere, so an absent
        // limit never caps the potential returns.
        val potentialReturns =
            minOf((getPrice(data) * (data.price ?: 0.0)) + boostMax, data.maxBetReturns ?: Double.MAX_VALUE)
        val potentialReturnsFormatted = potentialReturns.currencyFormatted()

        return AccumulatorData(
            bonusFactor,
            bonusPercent,
            maxBonus,
            isFakeTier,
            boostMax,
            potentialReturnsFormatted
        )
    }

    override fun getBoostCalcText(data: AccumulatorData, price: Double, oddPrice: Double): String {
        // Only a boost of exactly 1.0 yields an empty string.
        return if (data.boost == 1.0) {
            ""
        } else {
            // The multiply and divide by 100 cancel, so stake 10.0 at odds 3.0 with boost 1.2
            // gives 6.0, then capped by boostMaxPrice.
            val calculation = price * oddPrice * ((data.boost - 1).times(100).div(100))
            val finalCalcValue =
                if (calculation > data.boostMaxPrice) data.boostMaxPrice else calculation
            finalCalcValue.currencyFormatted()
        }
    }

    override fun getBoostCalcText(
        singleCombination: BetSlipCombinationAccumulator,
        amount: Double?,
        oddPrice: Double?
    ): String {
        val combinationBoostFactor = singleCombination.financials?.bonus?.factor ?: 1.0
        // A missing factor defaults to 1.0; a factor of one or below means no boost, so no text is shown.
        return if (combinationBoostFactor <= 1.0) {
            ""
        } else {
            // A missing bonus amount makes the cap 0.0, which forces the capped value to 0.0 and
            // the text to be empty.
            val maxBoostValue = singleCombination.financials?.bonus?.amount ?: 0.0
            // As in the AccumulatorData overload, the factor minus one is used, so the result is
            // amount * odds * (factor - 1) before the cap.
            val calculation: Double = ((amount ?: 0.0)
                    * (oddPrice ?: 0.0)
                    * ((combinationBoostFactor - 1).times(100)
                .div(100)))
            val finalCalcValue = if (calculation > maxBoostValue) maxBoostValue else calculation
            // Amount 5.0 at odds 2.0 with factor 1.5 gives 5.0; with a cap of 3.0 the text shows
            // 3.0.
            if (finalCalcValue == 0.0) return "" else finalCalcValue.currencyFormatted()
        }
    }

    override fun getBoostCalcTextWithPrice(
        singleCombination: Combination?,
        amount: Double?,
        oddPrice: Double?
    ): String {
        // Every missing financial figure counts as 0.0, so a null combination gives a
        // payoutWithTax of 0.0.
        val payout = singleCombination?.financials?.payout ?: 0.0
        val costDiscount = singleCombination?.financials?.costDiscount ?: 0.0
        val costTax = singleCombination?.financials?.tax ?: 0.0
        val taxBonus = singleCombination?.financials?.taxBonus ?: 0.0

        // Net payout is payout minus discount and tax plus tax bonus: 50 - 2 - 5 + 1 = 44.
        val payoutWithTax = payout - costDiscount - costTax + taxBonus

        val combinationBoostFactor = singleCombination?.financials?.bonus?.factor ?: 1.0
        return if (combinationBoostFactor <= 1.0) {
            ""
        } else {
            val maxBoostValue = singleCombination?.financials?.bonus?.amount ?: 0.0
            val calculation: Double = ((amount ?: 0.0)
                    * (oddPrice ?: 0.0)
                    * ((combinationBoostFactor - 1).times(100)
                .div(100)))
            val finalCalcValue = if (calculation > maxBoostValue) maxBoostValue else calculation
            // The boost is added on top of the net payout: 44.0 plus a capped boost of 3.0 shows
            // 47.0; a zero boost shows nothing.
            if (finalCalcValue == 0.0) return "" else (payoutWithTax + finalCalcValue).currencyFormatted()
        }
    }

    override fun updatePrice(price: Double, accumulatorCombination: BetSlipCombinationAccumulator): String {
        // The displayed figure is built only from the server financials, with the same net payout
        // formula as getBoostCalcTextWithPrice.
        val payout = accumulatorCombination.financials?.payout ?: 0.0
        val costDiscount = accumulatorCombination.financials?.costDiscount ?: 0.0
        val costTax = accumulatorCombination.financials?.tax ?: 0.0
        val taxBonus = accumulatorCombination.financials?.taxBonus ?: 0.0
        return (payout - costDiscount - costTax + taxBonus).currencyFormatted()
    }

    override fun updatePrice(price: Double, accumulatorCombinationSingle: BetSlipCombinationSingle?): String {
        // A null combination or missing financials give 0.0, which is still formatted and
        // returned.
        val payout = accumulatorCombinationSingle?.financials?.payout ?: 0.0
        val costDiscount = accumulatorCombinationSingle?.financials?.costDiscount ?: 0.0
        val costTax = accumulatorCombinationSingle?.financials?.tax ?: 0.0
        val taxBonus = accumulatorCombinationSingle?.financials?.taxBonus ?: 0.0
        return (payout - costDiscount - costTax + taxBonus).currencyFormatted()
    }

    override fun updatePrice(price: Double, combinationSystem: BetSlipCombinationSystem): String {
        // Same net payout formula as the other two updatePrice overloads, applied to a system
        // combination.
        val payout = combinationSystem.financials?.payout ?: 0.0
        val costDiscount = combinationSystem.financials?.costDiscount ?: 0.0
        val costTax = combinationSystem.financials?.tax ?: 0.0
        val taxBonus = combinationSystem.financials?.taxBonus ?: 0.0
        return (payout - costDiscount - costTax + taxBonus).currencyFormatted()
    }

    private fun getCombinationAccumulatorErrors(
        errors: ArrayList<BetSlipCombinationError>?,
        selectionErrors: ArrayList<BetSlipSelectionError>?
    ): SelectionErrorData? {

        // Only the first combination error is mapped; a null or empty list gives null. For
        // FailedSelections, each selection error is mapped, nulls are dropped and the first
        // remaining entry is used, so an empty or null selection list also gives null. The when
        // has no else branch, so a new error subtype needs its own branch here.
        return when (val accumulatorError = errors?.firstOrNull()) {
            is BelowMinAmount -> SelectionErrorData(
                error = R.string.below_min_amount_error,
                message = accumulatorError.minAmount.toString()
            )
            is BelowMinPrice -> SelectionErrorData(
                error = R.string.below_min_price_error,
                message = accumulatorError.minPrice.toString()
            )
            is FailedSelections -> selectionErrors?.mapNotNull { selectionError ->

                return@mapNotNull when (selectionError) {
                    is BetBuilderItemsCount -> SelectionErrorData(
                        error = null,
                        message = null
                    )
                    is BetBuilderMarketsNotSupported -> SelectionErrorData(
                        error = R.string.bet_builder_not_suport,
                        message = null
                    )
                    is BetBuilderNotSupported -> SelectionErrorData(
                        error = R.string.bet_builder_not_suport,
                        message = null
                    )
                    is BetBuilderPriceNotAvailable -> SelectionErrorData(
                        error = R.string.price_not_available,
                        message = null
                    )
                    is BetBuilderRedundantBetInstances -> null
                    is NotReady -> SelectionErrorData(
                        error = null,
                        message = null
                    )
                    is OfferSuspended -> SelectionErrorData(
                        error = R.string.suspended_error_betslip_new,
                        message = null,
                        backGroundColor = R.color.orange
                    )
                    is OfferWithdrawn -> SelectionErrorData(
                        error = R.string.rejected_error_betslip_new,
                        message = null,
                        backGroundColor = R.color.colorPrimaryGreyDark
                    )
                    is PriceChanged -> SelectionErrorData(
                        error = R.string.price_changed,
                        message = null
                    )
                    is BetContextInactive -> SelectionErrorData(
                        error = null,
                        message = null
                    )
                    is NotSynchronized -> SelectionErrorData(
                        error = null,
                        message = null
                    )
                    // A null entry in the selection error list is skipped by mapNotNull.
                    null -> null
                }
            }?.firstOrNull()
            is InvalidAmount ->  SelectionErrorData(
                error = R.string.invalid_amount,
                message = accumulatorError.message
            )
            is NotCombinedSelections -> null
            is RestrictedSingle -> null
            is BelowMinCost -> SelectionErrorData(
                error = R.string.below_min_cost_error,
                message = accumulatorError.minCost.toString()
            )
            is BetInstanceLimitViolation -> {
                // A limit of 100.0 gives the max_amount error with message "100.0"; a null or 0.0
                // limit gives an entry with no error or message, which still counts as an error
                // for handleOddChangeVisibility.
                val limit = accumulatorError.limit
                if (limit != null && limit != 0.0) {
                    SelectionErrorData(
                        error = R.string.max_amount,
                        message = limit.toString()
                    )
                } else {
                    SelectionErrorData(
                        error = null,
                        message = null
                    )
                }
            }
            is AboveMaxPayout -> SelectionErrorData(
                error = R.string.max_amount,
                message = accumulatorError.maxAmount.toString()
            )
            is RestrictedSelections -> null
            is VirtualsAlone -> null
            is InactiveSelections -> null
            // The null branch is reached when errors is null or empty, because firstOrNull returns
            // null for both.
            null -> null
        }
    }

    override fun handleAccumulatorErrors(
        singleCombination: BetSlipCombinationAccumulator,
        selectionErrors: java.util.ArrayList<BetSlipSelectionError>?
    ): SelectionErrorData? {
        // Public access to the same first-error mapping used by getOddChangeVisibility, without
        // the visibility part.
        return getCombinationAccumulatorErrors(singleCombination.errors, selectionErrors)
    }

    override fun handleAccumulatorErrors(
        singleCombination: BetSlipCombinationSingle?,
        selectionErrors: java.util.ArrayList<BetSlipSelectionError>?
    ): SelectionErrorData? {
        // A null single combination passes null errors, so the result is null.
        return getCombinationAccumulatorErrors(singleCombination?.errors, selectionErrors)
    }

    override fun handleAccumulatorErrors(
        singleCombination: BetSlipCombinationSystem?,
        selectionErrors: java.util.ArrayList<BetSlipSelectionError>?
    ): SelectionErrorData? {
        // Same as the other overloads, for a nullable system combination.
        return getCombinationAccumulatorErrors(singleCombination?.errors, selectionErrors)
    }

    override fun handlePriceBoostVisibility(singleCombination: BetSlipCombinationAccumulator): Int {
        // Visibility depends only on whether a bonus object exists, not on its factor or amount.
        return if (singleCombination.financials?.bonus == null) View.GONE else View.VISIBLE
    }
}
