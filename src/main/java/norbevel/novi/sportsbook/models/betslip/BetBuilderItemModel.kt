/*
 * Turns one bet instance inside a bet builder into view attributes, computed once when the model
 * is built. Text comes from the BetInstanceState. Title colours and the background follow the
 * active, redundant and rejected flags. Visibility, padding and background of the step connector
 * follow the item's position in the list. BetSlipActions calls are forwarded to the supplied
 * conformer.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.events.BetInstanceState

data class BetBuilderItemModel(
    private val betInstanceState: BetInstanceState,
    val selectionId: String?,
    private val itemsSize: Int?,
    private val currentItemIndex: Int?,
    private val betSlipActionsConformer : BetSlipActions,
    val isNonCombine: Boolean? = false,
    val isActive: Boolean? = true,
    private val isRedundant : Boolean = false,
    private val bbRejected: Boolean = false
): BetSlipActions by betSlipActionsConformer {
    val userSelection = betInstanceState.offerBetCaption
    val betCaption = betInstanceState.offerCaption
    /**
     * Missing ids fall back to an empty string and market 0, so these two values are never null.
     */
    val betIntanceId = betInstanceState.betInstanceId ?: ""
    val marketId = betInstanceState.marketId ?: 0
    val selectionVisibility = if (isActive == true){
        View.GONE
    } else {
        View.VISIBLE
    }
    /**
     * Unlike titleBetColorForShare, this colour also turns grey when bbRejected is set.
     */
    val titleBetColor =  if (isActive == true && !isRedundant && !bbRejected){
        R.color.colorPrimaryGreyDark
    } else {
        R.color.colorGreyOpaque
    }
    val titleBetColorForShare = if (isActive != true || isRedundant){
        R.color.colorGreyOpaque
    } else {
        R.color.colorPrimaryGreyDark
    }

    val itemRootBgColor = if (!bbRejected){
        R.color.colorWhite
    } else {
        R.color.grey_disabled
    }
    /**
     * The test is >= 1, so a lone item (itemsSize 1, index 0) hides its step sequence, while
     * BetBuilderBetSlipModel keeps it visible in that case.
     */
    val stepSequenceVisibility = if (currentItemIndex == itemsSize?.minus(1) && itemsSize != null && itemsSize >= 1){
        View.INVISIBLE
    } else {
        View.VISIBLE
    }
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

    val nonCombinableVisibility =
        if (isNonCombine == true) View.VISIBLE else View.GONE

    val redundantVisibility =
        if (!isRedundant) View.GONE else View.VISIBLE

    /**
     * Equality compares the state, the position and the flags, but not selectionId or the actions
     * conformer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is BetBuilderItemModel
                && betInstanceState == other.betInstanceState
                && itemsSize == other.itemsSize
                && currentItemIndex == other.currentItemIndex
                && isNonCombine == other.isNonCombine
                && isActive == other.isActive
                && bbRejected == other.bbRejected
                && isRedundant == other.isRedundant)
    }
}
