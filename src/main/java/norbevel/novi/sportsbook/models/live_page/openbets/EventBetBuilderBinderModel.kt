/*
 * Holds the display state for one bet-builder row in the open-bets list, including text, numbers
 * and visibility flags. The secondary constructor maps an OpenBetItem and its optional detail onto
 * the primary fields. The clone methods return copies with one setting changed. The vals in the
 * class body are derived once, when an instance is built. Each copy recomputes them, but later
 * changes to the var fields leave them as they are.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import android.view.View
import androidx.annotation.ColorRes
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.ShareBetConformer
import norbevel.novi.sportsbook.models.userbets.openbets.CurrentOddState
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCompareConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsPinConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsSortingConformer
import norbevel.novi.sportsbook.models.userbets.openbets.ShapeAppearanceType
import norbevel.novi.sportsbook.models.userbets.openbets.getCurrentOddState
import norbevel.novi.sportsbook.models.userbets.openbets.getReturns
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCount
import norbevel.novi.sportsbook.utils.extensions.getPrice
import norbevel.novi.sportsbook.utils.extensions.getPriceWithCurrency
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

data class EventBetBuilderBinderModel(
        override val liveGameConformer: LiveGameConformer?,
        override var expandStateIcon: Int?,
        val id: Int,
        val typeCaption: String?,
        val price: String,
        var choices: Int,
        var isExpanded: Boolean,
        val returns: String,
        val sportIcon: Int,
        val overriddenTotalPrice: String?,
        override val betPriceNum: Double?,
        override val betReturnsNum: Float?,
        var isPinned: Boolean?,
        var betCostDiscount: Double = 0.0,
        val shouldShowPrices: Boolean = true,
        val isSuspended: Boolean,
        val isCompareOddsEnabled: Boolean,
        val currentOdd: Double,
        val currentOddText: String,
        val overriddenTotalPriceNumber: Double?,
        val isBetBuilderCombo: Boolean?,
        val isFromLiveEvent: Boolean = false,
        val isBanker: Boolean = false,
        val totalBonus: Double?,
        val boostPercentage: String?,
) : OpenBetsDefinitionConformer, OpenBetsPinConformer, OpenBetsSortingConformer, ShareBetConformer, OpenBetsCompareConformer {

    /**
     * The caption is fixed to "Bet Builder". Non-null combo prices take precedence over the bet
     * item's own prices; currentOdd falls back to 0.0 and its text to an empty string.
     * boostPercentage is null when totalBonus is null or 0.0, or bonusFactor is null. Otherwise it
     * is bonusFactor times 100 minus 100, truncated to an Int: a bonusFactor of 1.25 gives 125 −
     * 100 = 25, so "+25%".
     */
    constructor(liveGameConformer: LiveGameConformer,
                betItemData: OpenBetItem,
                isExpanded: Boolean,
                data: OpenBetItemDetail?,
                expandStateIcon: Int,
                isPinned: Boolean? = null,
                showBetCurrentOdd: Boolean = false,
                isBetBuilderCombo: Boolean = false,
                choicesSize: Int,
                bbComboPlacedPrice: Double? = null,
                bbComboCurrentPrice: Double? = null,
                bbComboCurrentPriceText: String? = null,
                bbComboPlacedPriceText: String? = null,
                isFromLiveEvent: Boolean,
                isBanker: Boolean = false
    ) : this(
            liveGameConformer = liveGameConformer,
            expandStateIcon = expandStateIcon,
            id = betItemData.id,
            typeCaption = "Bet Builder",
            price = betItemData.getPriceWithCurrency(),
            choices = betItemData.getDefinitionCount(),
            isExpanded = isExpanded,
            returns = betItemData.getReturns(),
            sportIcon = SharedSportBookRepository.getFilterIcon(data?.competitionContextSysname),
            overriddenTotalPrice = if (!isBetBuilderCombo) betItemData.overriddenTotalPriceText else bbComboPlacedPriceText.toString(),
            betPriceNum = betItemData.getPrice(),
            betReturnsNum = betItemData.betReturns,
            isPinned = isPinned,
            betCostDiscount = betItemData.betCostDiscount ?: 0.0,
            isSuspended = data?.isSuspended == true,
            isCompareOddsEnabled = showBetCurrentOdd,
            currentOdd = bbComboCurrentPrice ?: betItemData.currentPrice ?: 0.0,
            currentOddText = bbComboCurrentPriceText ?: betItemData.currentPriceText ?: "",
            overriddenTotalPriceNumber = bbComboPlacedPrice ?: betItemData.overriddenTotalPrice,
            isBetBuilderCombo = isBetBuilderCombo,
            isFromLiveEvent = isFromLiveEvent,
            isBanker = isBanker,
            totalBonus = betItemData.currentLiability?.totalBonus,
            boostPercentage = if ((betItemData.currentLiability?.totalBonus ?: 0.0) == 0.0 || betItemData.currentLiability?.bonusFactor == null) null else String.format("+%d", ((betItemData.currentLiability?.bonusFactor ?: 0.0).times(100).minus(100)).toInt()) + "%")

    /**
     * Only the live-game part changes, through its own copy taking the toggle. A null
     * liveGameConformer stays null and all other fields carry over.
     */
    override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer {
        return copy(
                liveGameConformer = liveGameConformer?.copy(webViewToggle)
        )
    }

    /**
     * Because copy re-runs the body initializers, the returned instance has freshly derived
     * visibility and indicator values.
     */
    override fun cloneForPin(isPinned: Boolean): OpenBetsDefinitionConformer {
        return copy(isPinned = isPinned)
    }

    /**
     * Returns Any rather than OpenBetsDefinitionConformer, so callers must cast to use the result
     * as a row model.
     */
    override fun cloneForShare(showPrices: Boolean): Any {
        return copy(shouldShowPrices = showPrices)
    }

    /**
     * Toggling comparison here recomputes hideBetCurrentOdd and the odds-movement flags in the
     * copy.
     */
    override fun cloneForCompare(isCompareActive: Boolean): OpenBetsDefinitionConformer {
        return copy(isCompareOddsEnabled = isCompareActive)
    }

    /**
     * For a bet that is neither suspended nor a combo, this and betAmountTitleVisibility are
     * complementary: a discount above 0 shows the free-bet view, otherwise the amount title. Both
     * are GONE when the bet is suspended or a combo. A null isBetBuilderCombo counts as not a
     * combo.
     */
    val freeBetVisibility = if (isSuspended || (isBetBuilderCombo == true) || betCostDiscount <= 0)
        View.GONE else View.VISIBLE

    val betAmountTitleVisibility = if (isSuspended || (isBetBuilderCombo == true) || betCostDiscount > 0)
        View.GONE else View.VISIBLE

    val isSuspendedVisibility = if (isSuspended) View.VISIBLE else View.GONE

    val bankerIconVisibility = if (isBanker) View.VISIBLE else View.GONE

    /**
     * Reads the odds format from shared account storage once, at construction. INVISIBLE keeps the
     * view's layout space in non-decimal formats.
     */
    val placementPriceVisibility = if (NoviAccountStorage.shared.currentOdd?.oddTypeEnum == OddTypesEnum.Decimal)
        View.VISIBLE else View.INVISIBLE

    val hideBetCurrentOdd = isSuspended || !isCompareOddsEnabled

    val shapeAppearance = if (isBetBuilderCombo == true) ShapeAppearanceType.BB_COMBO else ShapeAppearanceType.NORMAL

    /**
     * Visible only when the flag is explicitly false, so a null flag hides this view, while
     * shapeAppearance treats null as NORMAL.
     */
    val betBuilderComboVisibility = if (isBetBuilderCombo == false)
        View.VISIBLE else View.GONE

    /**
     * Comparison is done only when the bet is not suspended and comparison is on. Otherwise the
     * state is UNCONFIGURED, which leaves both the increase and decrease flags false.
     */
    private val currentOddVolatilityState = if (!isSuspended && isCompareOddsEnabled)
        Pair(currentOdd, overriddenTotalPriceNumber).getCurrentOddState() else CurrentOddState.UNCONFIGURED
    val showOddsIncrease = currentOddVolatilityState == CurrentOddState.POSITIVE
    val showOddsDecrease = currentOddVolatilityState == CurrentOddState.NEGATIVE
    /**
     * An odd of 1 or less, including the 0.0 fallback, shows "--" and hides the indicators.
     */
    val betCurrentOddText = if (currentOdd > 1) currentOddText else "--"
    val hideIndicators = currentOddVolatilityState == CurrentOddState.EQUAL ||
            (currentOdd <= 1)

    /**
     * Returns null only when totalBonus is exactly 0.0. A null bonus or null returns counts as 0.
     * For example, returns of 120 with a bonus of 20 give 100.0, which is then currency-formatted.
     */
    fun computeClearAmount(): String? {
        if (totalBonus == 0.0) {
            // no bonus
            return null
        }
        val returns = (betReturnsNum?.toDouble() ?: 0.0) - (totalBonus ?: 0.0)
        return returns.currencyFormatted()
    }

    /**
     * A live-event row always uses the 8-alpha white. Otherwise the colour is 40-alpha white when
     * expanded and plain white when collapsed. The value is fixed at construction, so changing
     * isExpanded later does not update it.
     */
    @ColorRes
    val accumulatorExpandColor: Int = if (isExpanded) {
        if (!isFromLiveEvent) R.color.whiteWith40Alpha else R.color.whiteWith8Alpha
    } else {
        if (!isFromLiveEvent) R.color.white else R.color.whiteWith8Alpha
    }
}
