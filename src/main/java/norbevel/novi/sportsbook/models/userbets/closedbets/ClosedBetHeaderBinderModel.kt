/*
 * Turns one closed bet from the user's history into display state for its header row. The display
 * state covers visibilities, drawables, colors and dimension references, derived from the settle
 * status, the expanded flag, the free-bet discount and the Bet Builder combo flag. The secondary
 * constructor maps a UserBetHistoryItem plus values the caller has already computed onto the
 * primary constructor. The class body then derives its fields from those constructor values. Plain
 * fields are fixed at construction and lazy fields on their first read, so later writes to the var
 * properties do not update them.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.ShareBetConformer
import norbevel.novi.sportsbook.models.userbets.openbets.ShapeAppearanceType
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItem
import novi.norbevel.library.sportsbook.internal.models.bets.UserBetHistoryItemDetail

/**
 * betResult pairs a settle status with a partial cash-out flag. Some fields read the raw status
 * and others read checkIfIsPartialCheckOut, so (WON, true) gets the cashed-out background but the
 * dark grey text color. isBetBuilderCombo is never null when built through the secondary
 * constructor.
 */
data class ClosedBetHeaderBinderModel(
    val id: Int,
    val typeCaption: String?,
    val price: String,
    var choices: Int,
    var betBuilderFooterVisibility: Int,
    var isExpanded: Boolean,
    var oddPlaced: String?,
    val cashAmount: String?,
    val betContextCaption: String?,
    val bottomSheetData: (HistoryBetSettleStatus) -> List<ClosedBetsBottomSheetBinderModel>,
    val cashOutInfo: Int?,
    val betResult: Pair<HistoryBetSettleStatus, Boolean>,
    val betCostDiscount: Double = 0.0,
    val shouldHaveCornerRadius: Boolean = true,
    val shouldShowPrices: Boolean = true,
    val oddsPlacesVisibility: Int,
    val addMarginsToShareScreenshot: Boolean = true,
    val closedBasedResults: ClosedBetsResultImageModel?,
    val isBetBuilderCombo: Boolean?,
    val isBetBuilderComboAccumulator: Boolean?,
    val dateTime: Pair<Int, String>? = null,
    val competitionContextSysname: String? = null
) : ShareBetConformer {
    // A partial cash-out flag overrides the reported settle status
    val checkIfIsPartialCheckOut =
        if (betResult.second) HistoryBetSettleStatus.CASHED_OUT_PARTIAL
        else betResult.first

    val oddsAnnotate: Int = R.string.at
    val resultTextSize: Int = 10

    /**
     * Evaluated once here, so setting isExpanded afterwards leaves the old drawable. An instance
     * built with copy recomputes it.
     */
    val containerBackGround =
        if (!isExpanded) {
            R.drawable.shape_rounded_full_4dp
        } else {
            R.drawable.shape_rounded_top_without_color
        }

    /**
     * Cached on first access, so it reflects isExpanded as it was at that moment.
     */
    val expandStateIcon by lazy {
        if (isExpanded) R.drawable.ic_arrow_up_grey
        else R.drawable.ic_arrow_down_grey
    }

    val choicesColor by lazy {
        if (isExpanded) R.color.colorPrimaryGrey60Opacity
        else R.color.colorPrimaryGreyDark
    }

    /**
     * With corners enabled, a collapsed header gets schedule_day_corner_radius and an expanded one
     * gets zero. Disabling corners forces zero in both states.
     */
    val bottomCornersRadius =
        if (shouldHaveCornerRadius) {
            if (isExpanded) {
                R.dimen.zero
            } else {
                R.dimen.schedule_day_corner_radius
            }
        } else {
            R.dimen.zero
        }

    val betReturnVisibility by lazy {
        // Reads the partial-adjusted status, so a partially cashed-out bet shows its return. A
        // null combo flag counts as not a combo here.
        if (checkIfIsPartialCheckOut != HistoryBetSettleStatus.LOST && isBetBuilderCombo != true) View.VISIBLE
        else View.GONE
    }

    /**
     * Requires an explicit false, so a null combo flag hides it. Example: a discount of 2.5 with
     * combo false makes this VISIBLE and betTitleVisibility GONE.
     */
    val freeBetVisibility =
        if (betCostDiscount > 0.0 && isBetBuilderCombo == false) {
            View.VISIBLE
        } else {
            View.GONE
        }

    /**
     * Mirrors freeBetVisibility for non-null flags, but treats null as not a combo. Example: a
     * discount of 0 with a null flag shows the title and hides the free-bet view.
     */
    val betTitleVisibility =
        if (!(betCostDiscount > 0.0) && isBetBuilderCombo != true) {
            View.VISIBLE
        } else {
            View.GONE
        }

    val betResultVisibility =
        if (isBetBuilderCombo == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

    /**
     * Null and true both hide this view; only false shows it.
     */
    val betBuilderComboVisibility = if (isBetBuilderCombo == false) View.VISIBLE else View.GONE

    val shapeAppearance = if (isBetBuilderCombo == true) ShapeAppearanceType.BB_COMBO else ShapeAppearanceType.NORMAL

    val marginTop = if (isBetBuilderCombo == true) 1f else 0f

    /**
     * Reads the raw status. The five statuses listed here are the same set that sets shouldBeCaps,
     * so white text always comes with capitals.
     */
    val resultTextColor =
        if (betResult.first != HistoryBetSettleStatus.CASHED_OUT
            && betResult.first != HistoryBetSettleStatus.CASHED_OUT_PARTIAL
            && betResult.first != HistoryBetSettleStatus.AUTO_CASH_OUT
            && betResult.first != HistoryBetSettleStatus.STOP_LOSS_CASH_OUT
            && betResult.first != HistoryBetSettleStatus.CANCELED
        ) {
            R.color.colorPrimaryGreyDark
        } else {
            R.color.white
        }

    val shouldBeCaps =
        betResult.first == HistoryBetSettleStatus.CASHED_OUT
                || betResult.first == HistoryBetSettleStatus.CASHED_OUT_PARTIAL
                || betResult.first == HistoryBetSettleStatus.AUTO_CASH_OUT
                || betResult.first == HistoryBetSettleStatus.STOP_LOSS_CASH_OUT
                || betResult.first == HistoryBetSettleStatus.CANCELED

    val font = R.font.open_sans_regular

    /**
     * The first color is the base and the second is the result color. Combos always get the
     * neutral pair. Statuses not listed, such as CANCELED or RETURN, fall through to the neutral
     * pair too.
     */
    val backgroundViewColorExtra: Pair<Int, Int> by lazy {
        if (isBetBuilderCombo == true) {
            Pair(R.color.prelive_top_game, R.color.transparent)
        } else {
            when (checkIfIsPartialCheckOut) {
                HistoryBetSettleStatus.WON -> {
                    Pair(R.color.based_color, R.color.result_won)
                }

                HistoryBetSettleStatus.LOST -> {
                    Pair(R.color.based_color, R.color.result_lost)
                }

                HistoryBetSettleStatus.CASHED_OUT_PARTIAL,
                HistoryBetSettleStatus.CASHED_OUT,
                HistoryBetSettleStatus.AUTO_CASH_OUT,
                HistoryBetSettleStatus.STOP_LOSS_CASH_OUT,
                -> {
                    Pair(R.color.result_cashed_out_based_color, R.color.result_cashed_out)
                }

                else -> {
                    Pair(R.color.prelive_top_game, R.color.transparent)
                }
            }
        }
    }

    /**
     * Only RETURN, WON and LOST map to a result. Cash-out and cancel statuses yield null.
     */
    val betDefinitionResult: BetResult? by lazy {
        when (betResult.first) {
            HistoryBetSettleStatus.RETURN -> {
                BetResult.Void
            }

            HistoryBetSettleStatus.WON -> {
                BetResult.Won
            }

            HistoryBetSettleStatus.LOST -> {
                BetResult.Lost
            }

            else -> {
                null
            }
        }
    }

    /**
     * Resolved once at construction. The sysname is only non-null when the secondary constructor
     * received a Bet Builder with a first definition.
     */
    val sportICon = SharedSportBookRepository.getFilterIcon(competitionContextSysname)

    /**
     * copy reruns the primary constructor, so every derived field is recomputed for the clone. The
     * bottomSheetData lambda is shared with the original.
     */
    override fun cloneForShare(showPrices: Boolean): Any = this.copy(shouldShowPrices = showPrices)

    /**
     * Builds the header from a history item. Passing choices overrides the count of bet
     * definitions, which falls back to 0 when the definitions are null.
     */
    constructor(
        betItemData: UserBetHistoryItem,
        isExpanded: Boolean,
        isBetBuilder: Boolean,
        betResult: Pair<HistoryBetSettleStatus, Boolean>,
        cashAmount: String?,
        bottomSheetData: (HistoryBetSettleStatus) -> List<ClosedBetsBottomSheetBinderModel>,
        cashOutInfo: Int?,
        sumOdds: String,
        shouldHaveCornerRadius: Boolean = true,
        closedBasedResults: ClosedBetsResultImageModel?,
        choices: Int? = null,
        isBetBuilderCombo: Boolean = false,
        isBetBuilderComboAccumulator: Boolean = false,
        bbComboPlacedPrice: Double? = null,
        bbComboPlacedPriceString: String? = null,
        isNotComplexAccumulator: Boolean = false,
        firstBetDefinition: UserBetHistoryItemDetail?,
        dateTime: Pair<Int, String>? = null
    ) : this(
        id = betItemData.id,
        typeCaption =
            if (!isBetBuilder) {
                // Non-builder bets keep the item's caption. Bet Builder bets always get the fixed
                // "Bet Builder" label.
                betItemData.userBetTypeCaption
            } else "Bet Builder",
        price = betItemData.cost?.currencyFormatted().orEmpty(),
        choices = choices ?: (betItemData.betDefinitions?.count() ?: 0),
        betBuilderFooterVisibility = if (isBetBuilder && !isExpanded) View.VISIBLE else View.GONE,
        isExpanded = isExpanded,
        oddPlaced =
            when {
                // Combo builders show the caller-formatted placed price, plain builders show the
                // item's overridden total text, and any other bet shows sumOdds.
                isBetBuilder && isBetBuilderCombo -> bbComboPlacedPriceString
                isBetBuilder && !isBetBuilderCombo -> betItemData.overriddenTotalPriceText
                else -> sumOdds
            },
        cashAmount = cashAmount,
        betContextCaption = firstBetDefinition?.betContextCaption.orEmpty(),
        bottomSheetData = bottomSheetData,
        cashOutInfo = cashOutInfo,
        betResult = betResult,
        betCostDiscount = betItemData.betCostDiscount ?: 0.0,
        shouldHaveCornerRadius = shouldHaveCornerRadius,
        oddsPlacesVisibility =
            when (NoviAccountStorage.shared.currentOdd?.oddTypeEnum == OddTypesEnum.Decimal && isBetBuilder) {
                // Visible only for a Bet Builder when the stored odd type is Decimal. A null
                // currentOdd compares unequal to Decimal and so gives GONE.
                true -> View.VISIBLE
                false -> View.GONE
            },
        addMarginsToShareScreenshot = !isBetBuilder,
        closedBasedResults = closedBasedResults,
        isBetBuilderCombo = isBetBuilderCombo,
        isBetBuilderComboAccumulator = isBetBuilderComboAccumulator,
        dateTime = dateTime,
        competitionContextSysname = if (isBetBuilder && firstBetDefinition != null) firstBetDefinition.competitionContextSysname else null
    )
}
