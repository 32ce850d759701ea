/*
 * Builds the display state of one single-selection row in the bet slip. From a selection, its
 * optional single combination and several layout flags, it derives visibilities, colors, drawables
 * and text once, at construction. Bet slip actions are delegated to the passed conformer, and
 * saveAmount routes a typed stake through updatePrice with this row's combination. Kotlin runs
 * property initializers top to bottom, so rejection and dataBetSlip must stay above the values
 * that read them. Equality, hashing and the text form cover only the constructor parameters, not
 * the derived values.
 */
package norbevel.novi.sportsbook.models.betslip2

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R.color
import norbevel.novi.sportsbook.R.drawable
import norbevel.novi.sportsbook.models.betslip.BetSlipActions
import norbevel.novi.sportsbook.models.betslip.BetSlipActionsConformer.LocalRejectionReason
import norbevel.novi.sportsbook.utils.SwipeState
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

import novi.norbevel.library.sportsbook.internal.models.events.BetSlipCombinationSingle
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipSelectionSingle

/**
 * swipeState is the only mutable field, and equals and hashCode include it, so setting it changes
 * both the instance's equality and its hash.
 */
data class BetSlipSingleModel(
    val singleCombination: BetSlipCombinationSingle?,
    val singleSelection: BetSlipSelectionSingle,
    val isLocked: Boolean,
    val isKeyboardOpen: Boolean = false,
    val isFirst: Boolean = false,
    val isSingleBet: Boolean = false,
    val isFreeBetSelected: Boolean = false,
    val shouldNotShowBanker: Boolean = false,
    val isNonCombine: Boolean? = false,
    var swipeState: SwipeState = SwipeState.initial,
    val isFullScreenBetSlip: Boolean = false,
    private val betSlipActionsConformer: BetSlipActions,
    val amount: Double?,
    val maxAmount: Double?
) : BetSlipActions by betSlipActionsConformer {

    /**
     * Identifies the row for removal. compositeId is built as "e", the bet context id, a dash,
     * then the bet instance id; a missing bet instance state yields the literal text "null" in
     * that last part and a marketId of 0.
     */
    val deletionTriple = BetSlipRemoveItemModel(
        selectionId = singleSelection.id,
        compositeId = "e${singleSelection.betContextId}-${singleSelection.betInstanceState?.betInstanceId}",
        marketId = singleSelection.betInstanceState?.marketId ?: 0,
        marketInstanceId = singleSelection.betInstanceState?.marketInstanceId,
        betContextId = singleSelection.betContextId
    )

    /**
     * Row data built from the selection and combination; its oddChangeVisibility feeds
     * oddImageStateVisibility and the rejection message check further down.
     */
    val dataBetSlip = getBetSlipData(singleCombination, singleSelection)

    val isSelected = singleSelection.isActive

    /**
     * Computed once; every rejection-dependent value below compares against it, so it must be
     * initialized before them.
     */
    private val rejection = getRejectionSelection(singleSelection, singleCombination)

    val isBanker = singleSelection.isBanker

    val bankerImg = if (isBanker) drawable.ic_banker_selected else drawable.ic_banker

    val imgBankerTextColor = if (isBanker)
        color.colorWhite else color.colorGreyOpaque

    /**
     * Hidden when the selection is active, shown when it is not.
     */
    val selectionVisibility = if (isSelected) View.GONE else View.VISIBLE

    val diverVisibility = if (isFirst) View.GONE else View.VISIBLE

    /**
     * Shown only when the bet is not a single bet, no free bet is selected and the banker is not
     * hidden; any one of these hides the box.
     */
    val selectionBoxVisibility =
        if (isSingleBet.not() && isFreeBetSelected.not() && shouldNotShowBanker.not())
            View.VISIBLE else View.GONE

    val liveVisibility = if (singleSelection.betContextState?.isLive == true)
        View.VISIBLE else View.GONE

    val nonCombinableVisibility = if (isNonCombine == true)
        View.VISIBLE else View.GONE

    /**
     * An ODDS_ENABLED rejection greys the row, shows the disabled image and hides the price, the
     * odd-change image and the banker, all decided by this same comparison.
     */
    val bgRootColor = if (rejection == LocalRejectionReason.ODDS_ENABLED)
        color.grey_disabled else color.transparent

    val imgDisabledVisibility = if (rejection == LocalRejectionReason.ODDS_ENABLED)
        View.VISIBLE else View.GONE

    val betSlipOddPriceVisibility = if (rejection == LocalRejectionReason.ODDS_ENABLED)
        View.GONE else View.VISIBLE


    val oddImageStateVisibility =
        if (rejection == LocalRejectionReason.ODDS_ENABLED) View.GONE else dataBetSlip.oddChangeVisibility.oddImgState

    val bankerVisibility = if (rejection != LocalRejectionReason.ODDS_ENABLED
        && shouldNotShowBanker.not()
    ) View.VISIBLE else View.GONE

    /**
     * Only ODDS_NOT_ENABLED counts as suspended; ODDS_ENABLED changes visibilities but leaves this
     * false.
     */
    val isSuspended = rejection == LocalRejectionReason.ODDS_NOT_ENABLED

    val freeBetLayoutVisibility = if (isFreeBetSelected) View.VISIBLE else View.GONE

    /**
     * freeBetLayoutVisibility is VISIBLE exactly when isFreeBetSelected, so this and the next two
     * values depend on isFreeBetSelected and isSingleBet both being true.
     */
    val freeBetLayoutBg =
        if (freeBetLayoutVisibility == View.VISIBLE && isSingleBet)
            drawable.shape_active_free_bet else drawable.shape_inactive_free_bet

    val freeBetImgVisibility = if (freeBetLayoutVisibility == View.VISIBLE && isSingleBet)
        View.VISIBLE else View.GONE

    /**
     * Null when that condition fails, or when the combination or its free bet is missing.
     */
    val freeBetAmount = if (freeBetLayoutVisibility == View.VISIBLE && isSingleBet)
        singleCombination?.freeBet?.amount?.currencyFormatted() else null

    /**
     * Example: an active, unlocked selection with no free bet and rejection ODDS_NOT_ENABLED is
     * editable; the same selection with ODDS_ENABLED is not.
     */
    val isPriceEditEnabled =
        rejection != LocalRejectionReason.ODDS_ENABLED && isLocked.not() && isFreeBetSelected.not() && isSelected

    val titleBetColor = if (isSelected) color.colorPrimaryGreyDark else color.colorGreyOpaque

    val betTypeColor = if (isSelected) color.colorPrimaryGreyDark else color.colorGreyOpaque

    val betGameColor = if (isSelected) color.colorPrimaryGreyDark else color.colorGreyOpaque

    /**
     * A null amount counts as 0.0, so with no stake the price stays grey even when selected; an
     * amount of 5.0 on an active selection gives colorPriceNormal.
     */
    val priceColor = if (isSelected && (amount ?: 0.0) > 0.0) color.colorPriceNormal else color.colorGreyOpaque

    val betGameImage = SharedSportBookRepository.getFilterIcon(singleSelection.competitionContextSysname)

    /**
     * True when the row data carries a rejection message with a background color.
     */
    val rejectionExtraErrorVisibility = dataBetSlip.oddChangeVisibility.rejectionMessage?.backGroundColor != null

    /**
     * The grey background and the half opacity below apply only when such a message exists and the
     * selection is active.
     */
    val rejectionBgColor = if (rejectionExtraErrorVisibility && isSelected) color.grey_disabled else color.colorWhite

    val rejectionBetItemsOpacity = if (rejectionExtraErrorVisibility && isSelected) 0.5f else 1f

    /**
     * Passes the value and this row's combination, which may be null, to updatePrice and returns
     * its text.
     */
    fun saveAmount(value: Double): String {
        return updatePrice(
            value,
            singleCombination
        )
    }

    /**
     * Lists the constructor parameters only, including the conformer.
     */
    override fun toString(): String {
        return "BetSlipSingleModel(singleCombination=$singleCombination, singleSelection=$singleSelection, isLocked=$isLocked, isKeyboardOpen=$isKeyboardOpen, isFirst=$isFirst, isSingleBet=$isSingleBet, isFreeBetSelected=$isFreeBetSelected, shouldNotShowBanker=$shouldNotShowBanker, isNonCombine=$isNonCombine, swipeState=$swipeState, isFullScreenBetSlip=$isFullScreenBetSlip, betSlipActionsConformer=$betSlipActionsConformer, amount=$amount, maxAmount=$maxAmount)"
    }

    /**
     * Compares the constructor parameters one by one in declaration order; derived values are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BetSlipSingleModel) return false

        if (singleCombination != other.singleCombination) return false
        if (singleSelection != other.singleSelection) return false
        if (isLocked != other.isLocked) return false
        if (isKeyboardOpen != other.isKeyboardOpen) return false
        if (isFirst != other.isFirst) return false
        if (isSingleBet != other.isSingleBet) return false
        if (isFreeBetSelected != other.isFreeBetSelected) return false
        if (shouldNotShowBanker != other.shouldNotShowBanker) return false
        if (isNonCombine != other.isNonCombine) return false
        if (swipeState != other.swipeState) return false
        if (isFullScreenBetSlip != other.isFullScreenBetSlip) return false
        if (betSlipActionsConformer != other.betSlipActionsConformer) return false
        if (amount != other.amount) return false
        if (maxAmount != other.maxAmount) return false

        return true
    }

    /**
     * Combines the same fields as equals with the 31 multiplier, nullable fields contributing 0
     * when null, so equal instances give equal hashes.
     */
    override fun hashCode(): Int {
        var result = singleCombination?.hashCode() ?: 0
        result = 31 * result + singleSelection.hashCode()
        result = 31 * result + isLocked.hashCode()
        result = 31 * result + isKeyboardOpen.hashCode()
        result = 31 * result + isFirst.hashCode()
        result = 31 * result + isSingleBet.hashCode()
        result = 31 * result + isFreeBetSelected.hashCode()
        result = 31 * result + shouldNotShowBanker.hashCode()
        result = 31 * result + (isNonCombine?.hashCode() ?: 0)
        result = 31 * result + swipeState.hashCode()
        result = 31 * result + isFullScreenBetSlip.hashCode()
        result = 31 * result + betSlipActionsConformer.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (maxAmount?.hashCode() ?: 0)
        return result
    }


}
