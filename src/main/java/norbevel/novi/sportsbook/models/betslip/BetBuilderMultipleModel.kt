/*
 * Builds the view state for one bet-builder row in the betslip from a selection, its optional
 * single-combination stake, and flags passed in by the caller. Every derived value, such as
 * visibility constants, color and drawable resource ids, and price and stake text, is computed
 * once at construction, so a changed input needs a new instance. Accumulator actions are delegated
 * to the supplied BetSlipAccumulatorActions. saveAmount passes a typed stake, together with this
 * row's combination, to updatePrice and returns its string.
 */
package norbevel.novi.sportsbook.models.betslip

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.betslip2.BetSlipRemoveItemModel
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionBetBuilder
import java.math.BigDecimal
import java.math.RoundingMode

data class BetBuilderMultipleModel(
    val betSlipSelectionBetBuilder: BetSlipSelectionBetBuilder,
    val betSlipCombinationSingle: BetSlipCombinationSingle?,
    val isLocked: Boolean = false,
    val isKeyboardOpen:Boolean,
    val freeBetSelected:String? = null,
    val betSlipAccumulatorActions: BetSlipAccumulatorActions,
    val isNonCombine: Boolean?=false,
    val hasNotAccumulator: Boolean = false,
    val shouldShowWarning: Boolean = false,
    val isExpanded:Boolean = false,
    val isFirst: Boolean = false,
    val maxAmount: Double?,
    private val bbRejected: Boolean = false
) : BetSlipAccumulatorActions by betSlipAccumulatorActions {
    /**
     * Falls back to 0.0 when there is no combination, which also keeps priceColor grey.
     */
    val amount: Double = betSlipCombinationSingle?.amount ?: 0.0
    /**
     * BigDecimal(Double) keeps the exact binary value before rounding, so 2.005 (stored as
     * 2.00499...) becomes "2.00", while 0.0 gives "0.00"; toPlainString avoids exponent notation.
     */
    val amountToOverride: String =
        BigDecimal(betSlipCombinationSingle?.amount ?: 0.0)
            .setScale(2, RoundingMode.HALF_UP).toPlainString()
    /**
     * Shows "--" when prices, current or its text is missing.
     */
    val price = betSlipSelectionBetBuilder.prices?.current?.text?:"--"
    val id = betSlipCombinationSingle?.id
    val betContextCaption = betSlipSelectionBetBuilder.betContextCaption
    val selectionSize = betSlipSelectionBetBuilder.betInstanceStates?.size
    val nonCombinableVisibility = if (isNonCombine==true) android.view.View.VISIBLE else android.view.View.GONE
    /**
     * These two flags are both false when no free bet is chosen (null or empty). Otherwise exactly
     * one is true: this one when the chosen id matches this combination's free bet, and the next
     * one when it differs, which includes a null combination or free bet.
     */
    private val isFreeBetSelectedForBetBuilder = if(freeBetSelected.isNullOrEmpty()) false else freeBetSelected==betSlipCombinationSingle?.freeBet?.id
    private val isFreeBetSelected = if(freeBetSelected.isNullOrEmpty()) false else freeBetSelected!=betSlipCombinationSingle?.freeBet?.id
    /**
     * Hidden when there is no accumulator or when a free bet other than this row's is chosen.
     */
    val selectionBoxVisibility = if (!hasNotAccumulator && !isFreeBetSelected) android.view.View.VISIBLE else android.view.View.GONE
    val isSelected = betSlipSelectionBetBuilder.isActive
    val selectionVisibility = if (isSelected)  android.view.View.GONE else android.view.View.VISIBLE
    val diverVisibility = if (isFirst) android.view.View.GONE  else android.view.View.VISIBLE

    val warningLayoutVisibility = if (shouldShowWarning)  android.view.View.VISIBLE else android.view.View.GONE
    val rootViewBgColor = if (!bbRejected) R.color.colorWhite else R.color.grey_disabled

    val isBanker = betSlipSelectionBetBuilder.isBanker
    val bankerImg = if (isBanker)  R.drawable.ic_banker_selected else R.drawable.ic_banker
    val imgBankerTextColor = if (isBanker) R.color.colorWhite else R.color.colorGreyOpaque
    val freeBetLayoutVisibility = if (freeBetSelected.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    /**
     * The active background and the icon on the next line appear only when the chosen free bet is
     * this row's own.
     */
    val freeBetLayoutBg = if(freeBetLayoutVisibility == android.view.View.VISIBLE && isFreeBetSelectedForBetBuilder) R.drawable.shape_active_free_bet else R.drawable.shape_inactive_free_bet
    val freeBetImgVisibility = if(freeBetLayoutVisibility == android.view.View.VISIBLE && isFreeBetSelectedForBetBuilder) android.view.View.VISIBLE else android.view.View.GONE
    /**
     * Null when no free bet is chosen or the combination carries none; a non-null value turns off
     * price editing below.
     */
    val freeBetAmount = if(freeBetLayoutVisibility == android.view.View.VISIBLE) {
        betSlipCombinationSingle?.freeBet?.let {
            it.amount.currencyFormatted()
        }
    } else{
        null
    }
    /**
     * Editing needs all five conditions: unlocked, no free-bet amount, active selection, no
     * warning, and no other free bet chosen.
     */
    val isPriceEditEnabled =
        !isLocked && freeBetAmount == null && isSelected && !shouldShowWarning && !isFreeBetSelected
    val bankerVisibility = if (!shouldShowWarning && !hasNotAccumulator)  android.view.View.VISIBLE else android.view.View.GONE
    val titleBetColor = if (isSelected && !bbRejected)  R.color.colorPrimaryGreyDark else R.color.colorGreyOpaque
    /**
     * The normal price color needs an active selection and a positive stake, so a 0.0 fallback
     * stays grey.
     */
    val priceColor = if (isSelected && amount>0)  R.color.colorPriceNormal else R.color.colorGreyOpaque
    val itemsSize = betSlipSelectionBetBuilder.betInstanceStates?.size ?: 0
    /**
     * A null instance list counts as 0, so the dropdown shows only with two or more instances.
     */
    val dropDownChoicesVisibility = if (itemsSize>1)  android.view.View.VISIBLE else android.view.View.GONE
    val dropDownChoicesColor = if (isExpanded) R.color.for_per_cent_trans_main else R.color.grey_light_ten_percent_trans
    /**
     * 360 draws the arrow the same way as 0, and 180 flips it while expanded.
     */
    val rotation = if (isExpanded) 180f else 360f
    val oddChangeVisibility = getOddChangeVisibility(betSlipSelectionBetBuilder,betSlipCombinationSingle)
    fun saveAmount(localValue: Double): String {
        return updatePrice(
            localValue,
            betSlipCombinationSingle,
        )
    }
    /**
     * Builds a new model on each access. It uses the first bet instance's market ids, and marketId
     * becomes 0 when the list is null or empty.
     */
    val deletionForBetBuilder
        get() = BetSlipRemoveItemModel(
            betSlipSelectionBetBuilder.id,
            null,
            betSlipSelectionBetBuilder.betInstanceStates?.firstOrNull()?.marketId ?: 0,
            betSlipSelectionBetBuilder.betInstanceStates?.firstOrNull()?.marketInstanceId,
            betSlipSelectionBetBuilder.betContextId
        )

    /**
     * Compares only the constructor fields listed here. maxAmount and betSlipAccumulatorActions
     * are left out, so two models that differ only in those count as
     * equal. hashCode is still the generated one over all constructor fields, so equal models can
     * hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (other is BetBuilderMultipleModel) {
            if(betSlipSelectionBetBuilder == other.betSlipSelectionBetBuilder
                && betSlipCombinationSingle==other.betSlipCombinationSingle
                && amount==other.amount
                && isLocked==other.isLocked
                && isKeyboardOpen==other.isKeyboardOpen
                && isNonCombine==other.isNonCombine
                && hasNotAccumulator==other.hasNotAccumulator
                && isExpanded==other.isExpanded
                && bbRejected==other.bbRejected
                && shouldShowWarning==other.shouldShowWarning
                && freeBetSelected==other.freeBetSelected
                && isFirst==other.isFirst){
                return true
            }
            return false
        } else {
            return false
        }
    }

}
