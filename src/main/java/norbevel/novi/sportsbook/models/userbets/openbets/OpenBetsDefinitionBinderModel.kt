/*
 * Turns one leg of an open bet, read from the library's OpenBetItemDetail and OpenBetItem, into a
 * display model for a list row. The secondary constructor maps the raw fields, defaulting missing
 * text to empty strings and a missing current price to 0.0. The primary constructor then derives
 * visibilities, colours, corner radii and odds-movement flags from those values. Each clone method
 * goes through the data-class copy, so the derived properties are computed again from the changed
 * field. The helpers above the class read the bet result and compare a current odd with the
 * placement price.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import novi.norbevel.library.sportsbook.internal.models.bets.BetResult
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail
import android.view.View
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.ShareBetConformer
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetsResultImageModel
import norbevel.novi.sportsbook.utils.extensions.getPrice
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

internal val OpenBetItemDetail.openBetBetResult : BetResult?
    get() = this.getResult()

/**
 * Treats a null on either side as 0.0 before comparing first with second: (2.5, 2.0) gives
 * POSITIVE, (1.8, 2.0) gives NEGATIVE and (null, 0.0) gives EQUAL.
 */
internal fun Pair<Double?, Double?>.getCurrentOddState() = if ((this.first ?: 0.0) > (this.second
                ?: 0.0))
    CurrentOddState.POSITIVE
else if ((this.first ?: 0.0) == (this.second ?: 0.0))
    CurrentOddState.EQUAL
else
    CurrentOddState.NEGATIVE

data class OpenBetsDefinitionBinderModel(
    override val liveGameConformer: LiveGameConformer?,
    override var expandStateIcon: Int?,
    val betResult: BetResult?,
    val betId: Int,
    val betContextId: Int,
    val typeCaption: String,
    val predictionCaption: String,
    val predictionPrice: String,
    val bankerIconVisibility: Int,
    val competitionContextSysname: String,
    val betContextTypeSysname: String?,
    override val betPriceNum: Double?,
    override val betReturnsNum: Float?,
    val betPrice: String,
    val betReturns: String,
    val isInAccumulator: Boolean,
    val expandedBackground: Int,
    var isLast: Boolean = false,
    var isPinned: Boolean,
    var betCostDiscount: Double = 0.0,
    val shouldShowPrices: Boolean = true,
    val isSuspended: Boolean?,
    val placementPrice: Double?,
    val betInstanceId: String?,
    val isCompareOddsEnabled: Boolean,
    val currentOdd: Double, // can be zero. 0.0
    val currentOddText: String,
    val code: String,
    val closedBetsResultImageModel: ClosedBetsResultImageModel?,
    val marketInstanceId: Int?,
    val isFromComboOpenBet: Boolean = false,
) : OpenBetsDefinitionConformer, OpenBetsPinConformer, OpenBetsSortingConformer, ShareBetConformer,
    OpenBetsCompareConformer {

    /**
     * Mutates the passed liveGameConformer by setting its stoppageMatchColor, so the caller's
     * object changes too. The expand icon and the background follow webViewToggle with the same
     * mapping that clone uses. shouldShowCurrentOdd and isCombo land in isCompareOddsEnabled and
     * isFromComboOpenBet.
     */
    constructor(
        data: OpenBetItemDetail,
        betItem: OpenBetItem,
        betId: Int,
        liveGameConformer: LiveGameConformer,
        price: String,
        returns: String,
        isInAccumulator: Boolean,
        isLast: Boolean,
        isPinned: Boolean,
        shouldShowCurrentOdd: Boolean,
        closedBetsResultImageModel: ClosedBetsResultImageModel?,
        isCombo: Boolean = false
    ) : this(
        liveGameConformer = liveGameConformer.also { it.stoppageMatchColor = R.color.colorPrimaryGreyDark },
        expandStateIcon = if (liveGameConformer.webViewToggle) R.drawable.ic_arrow_up_plain
        else  R.drawable.ic_arrow_down_colored,
        betResult = data.openBetBetResult,
        betId = betId,
        betContextId = data.betContextId,
        typeCaption = data.betTypeCaption ?: "",
        predictionCaption = data.predictionCaption ?: "",
        predictionPrice = data.placementPriceText ?: "",
        bankerIconVisibility = if (data.isBanker == true) View.VISIBLE else View.INVISIBLE,
        competitionContextSysname = data.competitionContextSysname ?: "",
        betContextTypeSysname = data.betContextTypeSysname,
        betPriceNum = betItem.getPrice(),
        betReturnsNum = betItem.betReturns,
        betPrice = price,
        betReturns = returns,
        isInAccumulator = isInAccumulator,
        expandedBackground =  if (liveGameConformer.webViewToggle) R.drawable.ic_field_disabled 
        else R.drawable.ic_filed_enabled,
        isLast = isLast,
        isPinned = isPinned,
        betCostDiscount = betItem.betCostDiscount ?: 0.0,
        isSuspended = data.isSuspended,
        placementPrice = data.placementPrice,
        betInstanceId = data.betInstanceId,
        isCompareOddsEnabled = shouldShowCurrentOdd,
        currentOdd = data.currentPrice ?: 0.0,
        currentOddText = data.currentPriceText ?: "",
        code = data.code ?: "",
        closedBetsResultImageModel = closedBetsResultImageModel,
        marketInstanceId = data.marketInstanceId,
        isFromComboOpenBet = isCombo
    )

    /**
     * Compares currentOdd with placementPrice only for a leg that is not suspended and has
     * comparison on, e.g. 3.0 against 2.5 gives POSITIVE. Otherwise the state is UNCONFIGURED,
     * which turns on neither the increase flag nor the decrease flag below.
     */
    private val currentOddVolatilityState: CurrentOddState =
        if (isSuspended != true && isCompareOddsEnabled)
            (currentOdd to placementPrice).getCurrentOddState() else CurrentOddState.UNCONFIGURED

    /**
     * Looked up once per instance from the shared repository by the competition sysname.
     */
    val filterIcon: Int = SharedSportBookRepository.getFilterIcon(competitionContextSysname)

    val fieldIconVisibility: Int by lazy { if (liveGameConformer?.isLive == true) View.VISIBLE else View.GONE }
    val opacity: Float by lazy { if (betResult == BetResult.Void) 0.5f else 1.0f }
    val liveVisibility: Int by lazy { if (liveGameConformer?.isLive == true) View.VISIBLE else View.GONE }
    /**
     * Lazily split from eventInfo; currentScores applies the same split to scoreCaption.
     */
    val teams: Pair<String?, String?> by lazy { splitTeams(liveGameConformer?.eventInfo) }
    val currentScores: Pair<String?, String?> by lazy { splitTeams(liveGameConformer?.scoreCaption) }
    val isSuspendedVisibility: Int =
        if (isSuspended == true) View.VISIBLE
        else View.GONE
    /**
     * The two values are always opposite: a positive betCostDiscount gives (VISIBLE, GONE), and
     * zero or less gives (GONE, VISIBLE).
     */
    val freeBetVisibility: Pair<Int, Int> =
        if (betCostDiscount > 0.0) View.VISIBLE to View.GONE
        else View.GONE to View.VISIBLE
    val rootViewColor: Int = if (isSuspended == true) R.color.grey_light_slight_trans
        else R.color.prelive_top_game
    val staticRootViewColor: Int = if (isSuspended != true) R.color.based_color
        else R.color.grey_light_slight_trans
    val textColors: Int = if (isSuspended == true) R.color.colorGreyHint
        else R.color.colorPrimaryGreyDark

    /**
     * Exact, case-sensitive match of competitionContextSysname against the four listed sysnames.
     */
    val isHorseRacing: Boolean = listOf(
        "HORSE_RACING",
        "VIRTUAL_HORSE_RACING_RACE",
        "HORSE_RACING_RACE",
        "VIRTUAL_HORSE_RACING"
    ).contains(competitionContextSysname)

    /**
     * A null betContextTypeSysname is passed to OpenBetType.from as an empty string; the result
     * can still be null.
     */
    val clickableType: OpenBetType? = OpenBetType.from(betContextTypeSysname ?: "")

    /**
     * Inside an accumulator the top corners are always flat, and the bottom ones are rounded only
     * on the last leg; standalone legs are rounded at both ends.
     */
    val topCornersRadius: Int by lazy {
        if (isInAccumulator) R.dimen.zero
        else R.dimen.corner_round_small
    }
    val BottomCornersRadius: Int by lazy {
        if (isInAccumulator && !isLast) R.dimen.zero
        else R.dimen.corner_round_small
    }

    val showOddsIncrease: Boolean = currentOddVolatilityState == CurrentOddState.POSITIVE
    val showOddsDecrease: Boolean = currentOddVolatilityState == CurrentOddState.NEGATIVE
    /**
     * A currentOdd of 1.0 or less, including the 0.0 default, hides the indicators even when the
     * state is POSITIVE, e.g. currentOdd 1.0 against placementPrice 0.8.
     */
    val hideIndicators: Boolean =
        currentOddVolatilityState == CurrentOddState.EQUAL || currentOdd <= 1.0

    /**
     * Uses the same 1.0 threshold: a missing current price, stored as 0.0, is shown as "--"
     * instead of currentOddText.
     */
    val betCurrentOddText: String = if (currentOdd <= 1.0) "--" else currentOddText
    /**
     * Hidden whenever the leg is suspended or comparison is off, whatever the odd value.
     */
    val hideBetCurrentOdd: Boolean = isSuspended == true || !isCompareOddsEnabled

    /**
     * Adds a 1.0 bottom gap between accumulator legs except after the last; legs of a combo open
     * bet get a 1.0 top gap below.
     */
    val rootViewMarginBottom: Float by lazy {
        if (isInAccumulator && !isLast) 1.0f else 0.0f
    }

    val rootViewMarginTop: Float = if (isFromComboOpenBet) 1.0f else 0.0f

    /**
     * Copies liveGameConformer with the new toggle and reselects the icon and the background with
     * the constructor's mapping.
     */
    override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer = copy(
        liveGameConformer = liveGameConformer?.copy(webViewToggle = webViewToggle),
        expandStateIcon = if (webViewToggle) R.drawable.ic_arrow_up_plain
        else R.drawable.ic_arrow_down_colored,
        expandedBackground = if (webViewToggle) R.drawable.ic_field_disabled
        else R.drawable.ic_filed_enabled
    )

    /**
     * These clones return data-class copies, so the derived values follow the new field:
     * cloneForCompare(false) makes the volatility state UNCONFIGURED and sets hideBetCurrentOdd.
     */
    override fun cloneForPin(isPinned: Boolean): OpenBetsDefinitionConformer = copy(isPinned = isPinned)
    override fun cloneForShare(showPrices: Boolean): Any = copy(shouldShowPrices = showPrices)
    override fun cloneForCompare(isCompareActive: Boolean): OpenBetsDefinitionConformer =
        copy(isCompareOddsEnabled = isCompareActive)

    /**
     * Won maps to the check icon; Void and both half-void results map to the void icon; Lost maps
     * to the lost icon. Undefined and every each-way fraction map to no icon, and any remaining
     * result falls to the check icon.
     */
    fun resultIcon(): Int? = when (betResult) {
        BetResult.Won -> R.drawable.ic_won_round_check
        BetResult.Void -> R.drawable.ic_resource_void
        BetResult.HalfLostHalfVoid -> R.drawable.ic_resource_void
        BetResult.HalfWonHalfVoid -> R.drawable.ic_resource_void
        BetResult.Lost -> R.drawable.ic_lost
        BetResult.Undefined -> null
        BetResult.EachWayWinFraction2 -> null
        BetResult.EachWayPlaceFraction2 -> null
        BetResult.EachWayWinFraction3 -> null
        BetResult.EachWayPlaceFraction3 -> null
        BetResult.EachWayWinFraction4 -> null
        BetResult.EachWayPlaceFraction4 -> null
        BetResult.EachWayWinFraction5 -> null
        BetResult.EachWayPlaceFraction5 -> null
        BetResult.EachWayWinFraction6 -> null
        BetResult.EachWayPlaceFraction6 -> null
        else -> R.drawable.ic_won_round_check
    }

    /**
     * Splits on every hyphen and keeps the first two trimmed parts: "Home - Away" gives ("Home",
     * "Away"), text without a hyphen gives (text, null) and null gives (null, null).
     */
    private fun splitTeams(eventInfo: String?): Pair<String?, String?> {
        val splitValues = eventInfo?.split("-")
        val team1 = splitValues?.getOrNull(0)?.trim()
        val team2 = splitValues?.getOrNull(1)?.trim()

        return team1 to team2
    }
}
