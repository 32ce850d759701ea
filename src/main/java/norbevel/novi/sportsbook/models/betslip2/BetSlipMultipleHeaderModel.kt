/*
 * Turns a multiple bet's raw amounts into header display values: formatted stake and returns,
 * caption and visibility flags, all computed once at construction. Accumulator actions go to the
 * supplied delegate.
 */
package norbevel.novi.sportsbook.models.betslip2

import android.view.View

import norbevel.novi.sportsbook.models.betslip.BetSlipAccumulatorActions
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

import novi.norbevel.library.sportsbook.internal.models.events.Bonus

data class BetSlipMultipleHeaderModel(
    val freeBetAmount: Double?,
    val betTypeSysName: String,
    val price: String?,
    val betTypeCaption: Int?,
    val betContextCaption: String?,
    val betSportIcon: Int?,
    val cost: Double?,
    val payout: Double,
    val choicesSize: Int?,
    val isExpanded: Boolean,
    val isOnMultipleAccumulator: Boolean = false,
    val fold: Int? = null,
    val bonus: Bonus?,
    val taxBonus: Double,
    val tax: Double,
    val costDiscount: Double,
    val totalReturnsTax: Double,
    val multiplier: Int? = null,
    val boostCaption: String?,
    val betSlipAccumulatorActions: BetSlipAccumulatorActions
) : BetSlipAccumulatorActions by betSlipAccumulatorActions {

    private val bonusAmount: Double? = bonus?.amount

    val betTextValue = cost?.currencyFormatted()

    /**
     * Adds the bonus amount (zero when there is no bonus) to payout and subtracts the cost
     * discount; e.g. payout 10, bonus 2 and discount 1 give 11.
     */
    private val payoutMinusDisc = payout.plus(bonusAmount ?: 0.0).minus(costDiscount)

    /**
     * Then adds taxBonus and removes totalReturnsTax, so 11 with taxBonus 0.5 and returns tax 1.5
     * displays as 10.
     */
    private val payOutToDisplay =
        payoutMinusDisc.plus(taxBonus).minus(totalReturnsTax)

    val returnTextValue = payOutToDisplay.currencyFormatted()

    /**
     * An explicit betTypeCaption wins; otherwise a non-null fold is passed to getFoldText, else
     * the caption is null.
     */
    val caption = if (betTypeCaption == null) if (fold != null) getFoldText(fold) else null else betTypeCaption

    val captionExtra = if (multiplier != null) " x $multiplier" else ""

    val priceBoostVisibility: Int =
        if (bonus != null && bonusAmount != null && !isOnMultipleAccumulator) View.VISIBLE else View.GONE

    val freeBetVisibility: Int =
        if ((freeBetAmount ?: 0.0) > 0.0 && !isOnMultipleAccumulator) View.VISIBLE else View.GONE

    val boostCaptionEnriched = "+$boostCaption"

    /**
     * Formats the raw payout, before the bonus, discount and tax adjustments that returnTextValue
     * includes.
     */
    val boostCalc = payout.currencyFormatted()

    fun getRotation(): Float = if (isExpanded) 180f else 360f
}
