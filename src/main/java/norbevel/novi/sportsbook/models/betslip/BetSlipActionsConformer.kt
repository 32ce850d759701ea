/*
 * Implements BetSlipActions by mapping bet-slip items, single combinations and their selections
 * onto display values: stake and odds text, odds-change icons and colours, localized error
 * messages, visibility flags and rejection reasons. Tax-adjusted amounts come from
 * computeNetWinningsFromPriceAndReturns, supplied by TaxationActions through the by clause. For a
 * single selection, getBetSlipData runs the helpers in order: it rounds the stake, reads the
 * selection's first error, falls back to the combination's first error, computes the odds-change
 * pair, then picks visibilities. The class declares no fields of its own.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import java.math.BigDecimal
import java.math.RoundingMode
import novi.norbevel.library.account.models.PriceChangeStatus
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
import novi.norbevel.library.sportsbook.internal.models.events.BetPlacementRejectionType
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationError
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle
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
 * BetSlipAccumulatorModel divides its stake by this and rounds to get its column count, so a stake
 * of 2.0 gives 20 columns.
 */
const val PRICE_OF_ONE_COLUMN = 0.1

class BetSlipActionsConformer : BetSlipActions, TaxationAction by TaxationActions() {
    /**
     * These are the reduced rejection states returned by getRejection and getRejectionSelection.
     * NO_REJECTION is returned whenever there is nothing to map, including null inputs.
     */
    enum class LocalRejectionReason {
        ODDS_NOT_ENABLED, ODDS_REMOVED, ODDS_ENABLED, NO_REJECTION
    }

    /**
     * Builds the row data for one selection inside a single combination. A null combination yields
     * an empty id, a "0.00" stake and zero profit. Missing captions become empty strings and a
     * missing market id becomes 0.
     */
    override fun getBetSlipData(
        singleCombination: BetSlipCombinationSingle?,
        singleSelection: BetSlipSelectionSingle
    ): BetSlipData {
        val combinationId = singleCombination?.id ?: ""
        val marketId = singleSelection.betInstanceState?.marketId ?: 0
        // BigDecimal(Double) takes the exact binary value of the stake before HALF_UP rounding to
        // two places. toPlainString avoids exponent notation, so 5.0 becomes "5.00".
        val price =
            BigDecimal(singleCombination?.amount ?: 0.0).setScale(2, RoundingMode.HALF_UP)
                .toPlainString()
        val selectionError = singleSelection.getSelectionError()
        val combinationAccumulatorErrors = singleCombination?.errors.getCombinationAccumulatorErrors()
        val eventCaption = singleSelection.betInstanceState?.offerBetCaption ?: ""
        val offerNameCaption = singleSelection.betContextCaption ?: ""
        val offerCaption = singleSelection.betInstanceState?.offerCaption ?: ""
        // The potential return uses the combination's current price, not the selection's selected
        // odds: a stake of 10 at a price of 2.5 gives 25.0.
        val profit = (singleCombination?.amount ?: 0.0) * (singleCombination?.prices?.current?.value ?: 0.0)
        val odds = singleSelection.betInstanceState?.selectedOdds?.price?.text ?: ""
        val oddChangeSelection =
            getOddChangeSelection(singleSelection, isSelected = singleSelection.isActive)
        // The selection's error takes precedence over the combination's. getSelectionError returns
        // a non-null object for any non-empty error list, even when its fields are null, so
        // combination errors appear only when the selection has no errors.
        val oddChangeVisibility = handleOddChangeVisibility(
            oddChange = oddChangeSelection,
            rejectionMessage = selectionError ?: combinationAccumulatorErrors
            , amount = singleCombination?.amount, hasError = false
        )
        return BetSlipData(
            compositeId = combinationId,
            marketId = marketId,
            betAmount = price,
            userSelection = eventCaption,
            gameName = offerNameCaption,
            betOdds = odds,
            betCaption = offerCaption,
            profit = profit,
            oddChangeVisibility = oddChangeVisibility
        )
    }

    /**
     * Returns the current odds text only when the PriceChanged error refers to this selection's
     * bet instance. A null or different id gives null, and the message then shows no new price.
     */
    private fun BetSlipSelectionSingle.getCurrentPrice(betInstanceId: String?): String? {
        if (betInstanceId == null) return null
        return if (betInstanceState?.betInstanceId == betInstanceId) {
            betInstanceState?.currentOdds?.price?.text
        } else null
    }

    /**
     * Only the first combination error is read. NotCombinedSelections, RestrictedSelections,
     * VirtualsAlone, InactiveSelections, FailedSelections, and a null or empty list produce no
     * message. This when is an expression with no else branch, so every subtype must be listed,
     * and a new one needs a branch here.
     */
    private fun ArrayList<BetSlipCombinationError>?.getCombinationAccumulatorErrors(): SelectionErrorData? {
        return when (val singleError = this?.firstOrNull()) {
            is BelowMinAmount -> {
                SelectionErrorData(R.string.below_min_amount_error, message = singleError.minAmount.toString())
            }
            is BelowMinCost -> {
                SelectionErrorData(R.string.below_min_cost_error, message = singleError.minCost.toString())
            }
            is BelowMinPrice -> {
                SelectionErrorData(R.string.below_min_price_error, message = singleError.minPrice.toString())
            }
            is BetInstanceLimitViolation -> {
                // A limit of exactly 0.0 shows the plain rejection message. Any other limit, such
                // as 25.0, is shown through the accept-limited message with the text "25.0".
                if (singleError.limit == 0.0) {
                    SelectionErrorData(R.string.rejected_error_betslip, null)
                } else {
                    SelectionErrorData(R.string.accept_limited, message = singleError.limit.toString())
                }
            }
            is AboveMaxPayout -> SelectionErrorData(R.string.max_amount, message = singleError.maxAmount.toString())
            is RestrictedSingle -> SelectionErrorData(R.string.restricted_single_bet, null)
            is InvalidAmount -> SelectionErrorData(R.string.invalid_amount, message = singleError.message)
            is NotCombinedSelections, is RestrictedSelections,
            is VirtualsAlone, is InactiveSelections, is FailedSelections, null -> null
        }
    }

    /**
     * Returns null only for a null or empty error list. Otherwise the first error maps to a
     * message resource and an optional value, plus a colour for suspended and withdrawn offers.
     * The remaining types give an all-null SelectionErrorData.
     */
    private fun BetSlipSelectionSingle.getSelectionError(): SelectionErrorData? {
        val errors = errors ?: listOf()
        if (errors.isEmpty()) return null
        val singleError = errors.firstOrNull()
        return when (singleError) {
            is PriceChanged ->
                SelectionErrorData(
                    R.string.price_changed,
                    getCurrentPrice(betInstanceId = singleError.betInstanceId)
                )
            is OfferSuspended -> SelectionErrorData(R.string.suspended_error_betslip_new, null, R.color.orange)
            is OfferWithdrawn -> SelectionErrorData(R.string.rejected_error_betslip_new, null, R.color.colorPrimaryGreyDark)
            is BetBuilderMarketsNotSupported -> SelectionErrorData(R.string.bet_builder_not_suport, null)
            is BetBuilderNotSupported -> SelectionErrorData(R.string.bet_builder_not_suport, null)
            is BetBuilderItemsCount -> SelectionErrorData(null, null)
            is NotReady -> SelectionErrorData(null, null)
            is BetBuilderPriceNotAvailable -> SelectionErrorData(null, null)
            is BetBuilderRedundantBetInstances -> SelectionErrorData(null, null)
            is BetContextInactive -> SelectionErrorData(null, null)
            is NotSynchronized -> SelectionErrorData(null, null)
            null -> SelectionErrorData(null, null)
        }
    }

    /**
     * Compares previous and current selected odds, treating missing values as 0.0. For example,
     * 1.80 to 2.10 gives the up icon, green when selected, and 2.10 to 1.80 gives the down icon,
     * pink when selected. Equal values give no icon and black, a missing previous price counts as
     * a rise, and unselected rows are always grey.
     */
    private fun getOddChangeSelection(
        singleSelection: BetSlipSelectionSingle,
        isSelected: Boolean
    ): Pair<Int?, Int> {
        val oldPrice = singleSelection.betInstanceState?.previousSelectedOdds?.price?.value ?: 0.0
        val currentPrice = singleSelection.betInstanceState?.selectedOdds?.price?.value ?: 0.0
        return when {
            oldPrice == currentPrice -> Pair(null, if (isSelected) R.color.colorBlack else R.color.colorGreyOpaque)
            oldPrice < currentPrice -> Pair(
                R.drawable.ic_up_value_odd,
                if (isSelected) R.color.colorGreenBright else R.color.colorGreyOpaque
            )
            else -> Pair(
                R.drawable.ic_down_value_odd,
                if (isSelected) R.color.colorPink else R.color.colorGreyOpaque
            )
        }
    }

    /**
     * Picks three visibilities in positional order. With no icon and an error, only the first is
     * VISIBLE. With no icon and no error, only the third may be shown. With an icon, the second is
     * VISIBLE and the third follows the stake. The third is VISIBLE only for a non-null, non-zero
     * stake.
     */
    private fun handleOddChangeVisibility(
        oddChange: Pair<Int?, Int>,
        rejectionMessage: SelectionErrorData?,
        amount: Double?,
        hasError: Boolean?
    ): OddChangeVisibility {
        val (oddChangeImageId, oddChangeTextColor) = oddChange
        return if (oddChangeImageId == null) {
            if (rejectionMessage != null) {
                OddChangeVisibility(View.VISIBLE, View.GONE, View.GONE, oddChangeTextColor, oddChangeImageId, rejectionMessage)
            } else {
                val visibility = if (amount != null && amount != 0.0)
                    View.VISIBLE else View.GONE
                OddChangeVisibility(View.GONE, View.GONE, visibility, oddChangeTextColor, oddChangeImageId, rejectionMessage)
            }
        } else {
            val visibility = if (amount != null && amount != 0.0)
                View.VISIBLE else View.GONE
            OddChangeVisibility(View.GONE, View.VISIBLE, visibility, oddChangeTextColor, oddChangeImageId, rejectionMessage)
        }
    }

    override fun getBetSlipData(betSlipItem: BetSlipItem): BetSlipData {
        TODO("Not yet implemented")
    }

    /**
     * Uses the same icon and colour scheme as getOddChangeSelection, but driven by the item's
     * priceChange status. A null item or any other status gives no icon, in grey unless the item
     * is selected.
     */
    override fun getOddChange(betSlipItem: BetSlipItem?): Pair<Int?, Int> {
        return when (betSlipItem?.priceChange) {
            PriceChangeStatus.Higher -> Pair(
                R.drawable.ic_up_value_odd,
                if (betSlipItem.isSelected == true) R.color.colorGreenBright else R.color.colorGreyOpaque
            )
            PriceChangeStatus.Lower -> Pair(
                R.drawable.ic_down_value_odd,
                if (betSlipItem.isSelected == true) R.color.colorPink else R.color.colorGreyOpaque
            )
            else -> Pair(
                null,
                if (betSlipItem?.isSelected == true) R.color.colorBlack else R.color.colorGreyOpaque
            )
        }
    }

    /**
     * A null item hides the tax info, since both tier lists then count as null or empty.
     */
    override fun getTaxInfoVisibility(betSlipItem: BetSlipItem?): Int {
        // if no any tax tier - not show tax info
        if (betSlipItem?.winningsTaxTiers.isNullOrEmpty() && betSlipItem?.returnsTaxTiers.isNullOrEmpty())
            return View.GONE
        // if  tax tier not enabled - not show tax info
        return if (betSlipItem?.isFakeTier == true) View.GONE else View.VISIBLE
    }

    /**
     * Prefers the server-formatted priceText. Otherwise the Double is turned into text with its
     * default formatting, so 1.5 becomes "1.5".
     */
    override fun getBetOdds(betSlipItem: BetSlipItem?): String {
        return betSlipItem?.priceText ?: "${betSlipItem?.price}"
    }

    /**
     * Both getPrice overloads treat a null source or a null amount as a zero stake.
     */
    override fun getPrice(betSlipItem: BetSlipItem?): Double {
        return betSlipItem?.amount ?: 0.0
    }

    override fun getPrice(betSlipCombination: BetSlipCombinationSingle?): Double {
        return betSlipCombination?.amount ?: 0.0
    }

    /**
     * The potential return is stake times odds, for example 10.0 × 1.5 = 15.0. A missing price
     * gives 0.0.
     */
    override fun getProfit(betSlipItem: BetSlipItem?): Double {
        return getPrice(betSlipItem) * (betSlipItem?.price ?: 0.0)
    }

    /**
     * Passes the item's stake, gross return and tax tier lists to the TaxationActions calculation.
     * Missing tier lists become empty lists and a missing cap becomes Double.MAX_VALUE.
     */
    override fun getTaxData(data: BetSlipItem?): Triple<Double, Double, Double> {
        return computeNetWinningsFromPriceAndReturns(
            betPrice = getPrice(data),
            returns = getProfit(data),
            winningsTierFactors = data?.winningsTaxTiers.orEmpty(),
            returnsTierFactors = data?.returnsTaxTiers.orEmpty(),
            taxBonusTierFactors = data?.taxBonusTiers.orEmpty(),
            maxBetReturns = data?.maxBetReturns ?: Double.MAX_VALUE
        )
    }

    /**
     * A price mismatch and a suspension both map to ODDS_NOT_ENABLED, and a missing bet maps to
     * ODDS_REMOVED. Any other rejection type gives ODDS_ENABLED, and no rejection at all gives
     * NO_REJECTION.
     */
    override fun getRejection(data: BetSlipItem?): LocalRejectionReason {
        val rejection = data?.rejection ?: return LocalRejectionReason.NO_REJECTION

        return when {
            rejection.getRejectionType() == BetPlacementRejectionType.PriceDoesNotMatch ||
                rejection.getRejectionType() == BetPlacementRejectionType.Suspended -> LocalRejectionReason.ODDS_NOT_ENABLED
            rejection.getRejectionType() == BetPlacementRejectionType.BetNotFound -> LocalRejectionReason.ODDS_REMOVED
            else -> LocalRejectionReason.ODDS_ENABLED
        }
    }

    /**
     * Only a combination with errors can produce a rejection. When its first error is
     * FailedSelections, the selection's own first error decides, and a selection without errors
     * gives NO_REJECTION. Otherwise the combination's errors apply only when its selectionId
     * equals the selection's id.
     */
    override fun getRejectionSelection(
        singleSelection: BetSlipSelectionSingle?,
        singleCombination: BetSlipCombinationSingle?
    ): LocalRejectionReason {
        val combination = singleCombination ?: return LocalRejectionReason.NO_REJECTION
        val errors = combination.errors ?: return LocalRejectionReason.NO_REJECTION
        return when {
            errors.isNotEmpty() && errors.firstOrNull() is FailedSelections -> {
                val selectionErrors = singleSelection?.errors
                if (selectionErrors.isNullOrEmpty())
                    return LocalRejectionReason.NO_REJECTION

                // Withdrawn offers and NotReady map to ODDS_ENABLED, and the other listed errors
                // map to ODDS_NOT_ENABLED. Any unlisted type gives NO_REJECTION.
                return when (singleSelection?.errors?.firstOrNull()) {
                    is PriceChanged -> LocalRejectionReason.ODDS_NOT_ENABLED
                    is OfferSuspended -> LocalRejectionReason.ODDS_NOT_ENABLED
                    is OfferWithdrawn -> LocalRejectionReason.ODDS_ENABLED
                    is BetBuilderMarketsNotSupported -> LocalRejectionReason.ODDS_NOT_ENABLED
                    is BetBuilderNotSupported -> LocalRejectionReason.ODDS_NOT_ENABLED
                    is BetBuilderItemsCount -> LocalRejectionReason.ODDS_NOT_ENABLED
                    is NotReady -> LocalRejectionReason.ODDS_ENABLED
                    is BetBuilderPriceNotAvailable -> LocalRejectionReason.ODDS_NOT_ENABLED
                    else -> LocalRejectionReason.NO_REJECTION
                }
            }
            errors.isNotEmpty() && combination.selectionId == singleSelection?.id -> LocalRejectionReason.ODDS_ENABLED
            else -> LocalRejectionReason.NO_REJECTION
        }
    }

    /**
     * The net return from the combination's financials is payout minus cost discount minus tax
     * plus tax bonus, with missing parts counted as 0.0. For example, payout 50, discount 5, tax 4
     * and bonus 1 give 42 before currency formatting.
     */
    override fun updatePrice(price: Double, singleCombination: BetSlipCombinationSingle?): String {
        val totalPrice =
            (singleCombination?.financials?.payout ?: 0.0) -
                (singleCombination?.financials?.costDiscount ?: 0.0) -
                (singleCombination?.financials?.tax ?: 0.0) +
                (singleCombination?.financials?.taxBonus ?: 0.0)
        return totalPrice.currencyFormatted()
    }

    /**
     * Recomputes returns for a typed stake using the item's odds, so the result follows the value
     * passed in rather than the item's stored amount.
     */
    override fun updateUserPrice(price: Double, betSlipItem: BetSlipItem?): Pair<String, Boolean> {
        val betPrice = price
        val returns = (betSlipItem?.price ?: 0.0) * (betPrice)
        // With a free bet, the stake is subtracted from the returns: odds of 3.0 on a stake of
        // 10.0 give 30.0 − 10.0 = 20.0.
        val currentReturns =
            returns - if ((betSlipItem?.freeBetAmount ?: 0.0) > 0.0) betPrice else 0.0
        // very large returns fall back to the item's own profit
        val returnsAmount = if (currentReturns < 1000000.0) {
            currentReturns
        } else {
            getProfit(betSlipItem)
        }
        // Only the first two values of the Triple are used. Their sum is currency-formatted, and
        // the flag reports whether bonus winnings are above zero.
        val (winnings, bonusWinnings) = computeNetWinningsFromPriceAndReturns(
            betPrice = betPrice,
            returns = returnsAmount,
            winningsTierFactors = betSlipItem?.winningsTaxTiers.orEmpty(),
            returnsTierFactors = betSlipItem?.returnsTaxTiers.orEmpty(),
            taxBonusTierFactors = betSlipItem?.taxBonusTiers.orEmpty(),
            maxBetReturns = betSlipItem?.maxBetReturns ?: Double.MAX_VALUE
        )
        val result = (winnings + bonusWinnings).currencyFormatted()
        return Pair(result, bonusWinnings > 0)
    }
}
