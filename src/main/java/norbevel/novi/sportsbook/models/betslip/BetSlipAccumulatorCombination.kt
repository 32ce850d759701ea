/*
 * Wraps a library accumulator combination with UI flags and computes its row's display properties
 * once, at construction. Properties initialise in declaration order from the wrapped model and the
 * constructor values. Several of them call the delegated BetSlipAccumulatorActions, so the
 * delegate must be usable before the object exists. Later properties build on earlier ones: the
 * free-bet values follow freeBetLayoutVisibility, and price editing follows freeBetAmount.
 * saveAmount hands an entered stake to the delegate's updatePrice.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

import java.math.BigDecimal
import java.math.RoundingMode

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationAccumulator

/**
 * The by clause sends unqualified calls such as handleAccumulatorErrors and updatePrice in this
 * class to betSlipAccumulatorActions.
 */
data class BetSlipAccumulatorCombination(
    val accumulatorCombination: BetSlipCombinationAccumulator,
    val isLocked: Boolean,
    val isKeyboardOpen: Boolean = false,
    val isFreeBetSelected: Boolean = false,
    val boostCaption: String?,
    val maxAmount: Double?,
    val betSlipAccumulatorActions: BetSlipAccumulatorActions
) : BetSlipAccumulatorActions by betSlipAccumulatorActions {

    /**
     * A missing stake becomes 0.0, which hides the returns layout and greys the price colour
     * below.
     */
    val amount = accumulatorCombination.amount ?: 0.0
    /**
     * Rounds the stake half-up to two decimals and prints it without an exponent. For example, 1.5
     * gives "1.50", and a null stake gives "0.00".
     */
    val amountToOverride = BigDecimal(accumulatorCombination.amount ?: 0.0).setScale(2, RoundingMode.HALF_UP).toPlainString()
    val id = accumulatorCombination.id ?: ""
    /**
     * Returns show only when the stake is nonzero and there are no errors. A null errors list
     * counts as empty.
     */
    val returnsLayoutVisibility =
        if (amount != 0.0 && accumulatorCombination.errors.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    /**
     * With a nonzero stake, exactly one of this layout and the returns layout is visible. With a
     * zero stake and no errors, both are gone.
     */
    val errorMessageLayout =
        if (!accumulatorCombination.errors.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Passes null for selection errors, so the message depends on the combination alone.
     */
    val errorMessage = handleAccumulatorErrors(accumulatorCombination, null)
    /**
     * Uses the defaulted amount, so a missing stake is sent as 0.0, while the price value may
     * still be null.
     */
    val boostCalc = getBoostCalcText(accumulatorCombination, amount, accumulatorCombination.prices?.current?.value)
    val priceBoostVisibility = handlePriceBoostVisibility(accumulatorCombination)
    val freeBetLayoutVisibility = if (isFreeBetSelected) {
        View.VISIBLE
    } else {
        View.GONE
    }
    val freeBetLayoutBg = if (freeBetLayoutVisibility == View.VISIBLE) {
        R.drawable.shape_active_free_bet
    } else {
        R.drawable.shape_inactive_free_bet
    }
    /**
     * Null whenever free bet is not selected, even if the combination carries a free bet. It is
     * also null when freeBet or its amount is null.
     */
    val freeBetAmount = if (freeBetLayoutVisibility == View.VISIBLE) {
        accumulatorCombination.freeBet?.amount?.currencyFormatted()
    } else {
        null
    }
    val freeBetAmountNum = if (freeBetLayoutVisibility == View.VISIBLE) {
        accumulatorCombination.freeBet?.amount
    } else {
        null
    }
    /**
     * Editing is off when the slip is locked or a free-bet amount is shown. It stays on when free
     * bet is selected but the combination has no free-bet amount.
     */
    val isPriceEditEnabled = !isLocked && freeBetAmount == null
    /**
     * A zero or negative stake takes the grey colour.
     */
    val priceColor = if (amount > 0) R.color.colorPriceNormal else R.color.colorGreyOpaque
    val priceText = accumulatorCombination.prices?.current?.text
    /**
     * This one-argument call resolves to the accumulator overload, with selectionErrors left at
     * null.
     */
    val oddChangeVisibility = getOddChangeVisibility(accumulatorCombination)


    /**
     * Uses the entered value, not the stored one. The amount and amountToOverride vals keep their
     * construction-time values.
     */
    fun saveAmount(value: Double): String {
        return updatePrice(value, accumulatorCombination)
    }

    // Equality and hashCode ignore the actions delegate.
    override fun equals(other: Any?): Boolean {
        // Besides the model and constructor values, only amount and errorMessage among the derived
        // properties are compared.
        return other is BetSlipAccumulatorCombination &&
            accumulatorCombination == other.accumulatorCombination &&
            amount == other.amount &&
            errorMessage == other.errorMessage &&
            isKeyboardOpen == other.isKeyboardOpen &&
            isFreeBetSelected == other.isFreeBetSelected &&
            isLocked == other.isLocked &&
            boostCaption == other.boostCaption &&
            maxAmount == other.maxAmount
    }

    /**
     * Hashes the same values equals compares, wrapped in a list, so equal objects get equal
     * hashes.
     */
    override fun hashCode(): Int {
        return listOf(
            accumulatorCombination, amount, errorMessage, isKeyboardOpen,
            isFreeBetSelected, isLocked, boostCaption, maxAmount
        ).hashCode()
    }

}
