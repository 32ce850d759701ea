/*
 * Turns one combination-system bet into display values for a bet slip row, all computed once in
 * the init block from the combination's amount, multiplier, prices and fold. Calls to the
 * BetSlipAccumulatorActions interface go to the supplied actions object through class delegation.
 * Only amount can change after construction, and the values derived from it are not recomputed.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

import java.math.BigDecimal
import java.math.RoundingMode

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSystem

data class BetSlipSystemModel(
    val combinationSystem: BetSlipCombinationSystem,
    val isLocked: Boolean,
    val isKeyboardOpen: Boolean = false,
    val freeBetSelected: Boolean = false,
    val maxAmount: Double?,
    val betSlipAccumulatorActions: BetSlipAccumulatorActions,
    val contentDescription: String? = null,
    val isLastItem: Boolean = false
) : BetSlipAccumulatorActions by betSlipAccumulatorActions {

    val id: String
    var amount: Double
    val isTxtPriceEnabled: Boolean
    val amountToOverride: String
    val amountToDisplay: String?
    val returnsTextVisibility: Int
    val amountTextVisibility: Int
    val priceText: String?
    val getCount: String
    val oddChangeVisibility: OddChangeVisibility
    val title: Int
    val bottomMargin: Float
    val priceColor: Int

    init {
        id = combinationSystem.id.orEmpty()
        // A missing amount counts as zero, which hides both texts below and greys the price.
        amount = combinationSystem.amount ?: 0.0
        isTxtPriceEnabled = !isLocked && !freeBetSelected
        // Uses the raw combination amount, rounded half-up to two places in plain notation: 1.125
        // gives "1.13", and null gives "0.00".
        amountToOverride = BigDecimal(combinationSystem.amount ?: 0.0).setScale(
            2,
            RoundingMode.HALF_UP
        ).toPlainString()
        getCount = "(${combinationSystem.multiplier})"
        priceText = combinationSystem.prices?.current?.text
        // The stake shown is amount times multiplier, so 2.0 and 6 give 12.0 before formatting.
        // The value stays null when there is no multiplier.
        amountToDisplay = combinationSystem.multiplier?.let { amount.times(it).currencyFormatted() }
        returnsTextVisibility = if (amount == 0.00) View.GONE else View.VISIBLE
        // Hidden when the amount is zero or the formatted total is missing or blank.
        amountTextVisibility =
            if (amount == 0.00 || amountToDisplay.isNullOrBlank()) View.GONE else View.VISIBLE
        priceColor =
            if (amount > 0.00) R.color.colorPriceNormal else R.color.colorGreyOpaque
        oddChangeVisibility = getOddChangeVisibility(combinationSystem)
        title = getFoldText(combinationSystem.fold)
        // The last row gets a bottom margin of 8 instead of 1.
        bottomMargin = if (isLastItem) 8f else 1f
    }

    fun saveAmount(newAmount: Double): String {
        return updatePrice(newAmount, combinationSystem)
    }

    // Only the combination, the amount and the selection flags take part in equality.
    override fun equals(other: Any?): Boolean {
        if (other is BetSlipSystemModel) {
            if (combinationSystem == other.combinationSystem && amount == other.amount &&
                freeBetSelected == other.freeBetSelected && isKeyboardOpen == other.isKeyboardOpen &&
                isLocked == other.isLocked
            ) {
                return true
            }
        }
        return false
    }
}
