/*
 * Wraps one bet-builder bet slip item for display, working out its price, tax data and
 * position-based view attributes once at construction and forwarding BetSlipActions calls to the
 * supplied conformer.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItem

data class BetBuilderBetSlipModel(
    val betSlipItem: BetSlipItem,
    val itemsSize: Int?,
    val currentItemIndex: Int?,
    private val betSlipActionsConformer : BetSlipActions
): BetSlipActions by betSlipActionsConformer {
    val freeBetAmountNum : Double? = betSlipItem.freeBetAmount
    val maxBetReturns: Double? = betSlipItem.maxBetReturns
    val betSlipData: BetSlipData = getBetSlipData(betSlipItem)
    val getPrice: Double = getPrice(betSlipItem)
    val price: Double = getPrice(betSlipItem)
    val taxData: Triple<Double, Double, Double> = getTaxData(betSlipItem)
    /**
     * Hides the step sequence only on the last of several items: with itemsSize 3 and index 2 it
     * is INVISIBLE, but a single item (itemsSize 1, index 0) stays VISIBLE because itemsSize must
     * exceed 1.
     */
    val stepSequenceVisibility = if (currentItemIndex == itemsSize?.minus(1) && itemsSize != null && itemsSize > 1){
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
    /**
     * When itemsSize and currentItemIndex are both null the test is null == null, so padding 0
     * applies.
     */
    val stepSequencePadding = if (currentItemIndex == itemsSize?.minus(1)){
        0
    } else {
        8
    }
    val visibilityOfFirstView = if (currentItemIndex == null || currentItemIndex != 0) View.VISIBLE else View.INVISIBLE
    val itemBackground = if (currentItemIndex == itemsSize?.minus(1)){
        R.drawable.background_grey_with_bottom_corners_4dp
    } else {
        R.color.prelive_top_game
    }

    /**
     * Equality compares the derived slip data, position and price, while hashCode below uses
     * betSlipItem alone.
     */
    override fun equals(other: Any?): Boolean {
        return (other is BetBuilderBetSlipModel
                && betSlipData == other.betSlipData
                && itemsSize == other.itemsSize
                && currentItemIndex == other.currentItemIndex
                && getPrice == other.getPrice)
    }

    override fun hashCode(): Int {
        return betSlipItem.hashCode()
    }
}
