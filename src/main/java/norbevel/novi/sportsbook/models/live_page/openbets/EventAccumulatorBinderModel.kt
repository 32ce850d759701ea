/*
 * Holds what the live page shows for one accumulator open bet, built directly or from an
 * OpenBetItem through the secondary constructor. The body properties are worked out once from the
 * constructor values, or on first read for the lazy ones. Changing a var such as isExpanded
 * afterwards leaves them stale. Each clone method returns a copy with one field changed, and the
 * copy works out every derived property again.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.userbets.ShareBetConformer
import norbevel.novi.sportsbook.models.userbets.openbets.CurrentOddState
import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCompareConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsPinConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsSortingConformer
import norbevel.novi.sportsbook.models.userbets.openbets.getCurrentOddState
import norbevel.novi.sportsbook.models.userbets.openbets.getReturns
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.getDefinitionCount
import norbevel.novi.sportsbook.utils.extensions.getIsMultiples
import norbevel.novi.sportsbook.utils.extensions.getPrice
import norbevel.novi.sportsbook.utils.extensions.getPriceWithCurrency

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem

/**
 * As a data class, equals, hashCode and copy cover only these constructor parameters. The derived
 * properties in the body take no part in equality.
 */
data class EventAccumulatorBinderModel(
    override val liveGameConformer: LiveGameConformer?,
    override var expandStateIcon: Int?,
    val id: Int,
    val typeCaption: String?,
    val price: String,
    val totalBonus: Double?,
    val boostPercentage: String?,
    var choices: Int,
    var isExpanded: Boolean,
    var oddPlaced: Double?,
    var oddPlacedText: String?,
    val returns: String,
    val isPinned: Boolean,
    override val betPriceNum: Double?,
    override val betReturnsNum: Float?,
    val isMultiples: Boolean,
    val multiplier: String,
    val shouldHaveCornerRadius: Boolean = true,
    val expandColorRes: Int?,
    val betCostDiscount: Double = 0.0,
    val shouldShowPrices: Boolean = true,
    val isSuspend: Boolean = false,
    val isCompareOddsEnabled: Boolean,
    val currentOdd: Double,
    val currentOddText: String,
    val isBetBuilderCombo: Boolean?
) :
    OpenBetsDefinitionConformer, OpenBetsPinConformer,
    OpenBetsSortingConformer, ShareBetConformer, OpenBetsCompareConformer {

    // Builds the model from an open bet item; the choices count is always taken from the bet definitions.
    constructor(
        betItemData: OpenBetItem,
        isExpanded: Boolean,
        isPinned: Boolean,
        expandColorRes: Int?,
        shouldHaveCornerRadius: Boolean = true,
        showBetCurrentOdd: Boolean = false,
        choices: Int? = null,
        isBetBuilderCombo: Boolean = false
    ) : this(
        liveGameConformer = null,
        expandStateIcon = if (isExpanded) R.drawable.ic_arrow_up_white else R.drawable.ic_arrow_down_grey,
        id = betItemData.id,
        typeCaption = betItemData.userBetTypeCaption,
        price = betItemData.getPriceWithCurrency(),
        totalBonus = betItemData.currentLiability?.totalBonus,
        boostPercentage = if ((betItemData.currentLiability?.totalBonus ?: 0.0) == 0.0 || betItemData.currentLiability?.bonusFactor == null) {
            // A missing or 0.0 bonus, or a missing factor, hides the boost. Example:
            // bonusFactor 1.25 gives 125 - 100 = 25, shown as "+25%".
            null
        } else {
            "+%d%%".format(
                ((betItemData.currentLiability?.bonusFactor ?: 0.0) * 100 - 100).toInt()
            )
        },
        choices = betItemData.getDefinitionCount(),
        isExpanded = isExpanded,
        oddPlaced = betItemData.currentLiability?.price,
        oddPlacedText = betItemData.currentLiability?.priceText,
        returns = betItemData.getReturns(),
        isPinned = isPinned,
        betPriceNum = betItemData.getPrice(),
        betReturnsNum = betItemData.betReturns,
        isMultiples = betItemData.getIsMultiples(),
        multiplier = "x${betItemData.currentLiability?.multiplier ?: ""}",
        shouldHaveCornerRadius = shouldHaveCornerRadius,
        expandColorRes = expandColorRes,
        betCostDiscount = betItemData.betCostDiscount ?: 0.0,
        isSuspend = betItemData.betDefinitions?.firstOrNull {
            // True when any bet definition is flagged suspended. Null or empty betDefinitions, or
            // flags that are null, give false.
            it.isSuspended == true
        } != null,
        isCompareOddsEnabled = showBetCurrentOdd,
        currentOdd = betItemData.currentPrice ?: 0.0,
        currentOddText = betItemData.currentPriceText.orEmpty(),
        isBetBuilderCombo = isBetBuilderCombo
    )

    /**
     * Holds a dimension resource id, not pixels. The bottom corners are rounded only when rounding
     * is allowed and the card is collapsed.
     */
    val bottomCornersRadius: Int =
        if (shouldHaveCornerRadius && !isExpanded) R.dimen.schedule_day_corner_radius else R.dimen.zero

    val returnDefinition: Int by lazy {
        if (isMultiples) R.string.max_bet_returns else R.string.Even_Return
    }

    /**
     * This state drives the increase, decrease and equal indicators below. A suspended bet, or
     * compare turned off, forces UNCONFIGURED, which makes all three checks false. Otherwise the
     * state is worked out from the current odd paired with the placed odd.
     */
    private val currentOddVolatilityState: CurrentOddState =
        if(isSuspend || isCompareOddsEnabled.not())
            CurrentOddState.UNCONFIGURED
        else Pair(currentOdd, oddPlaced).getCurrentOddState()

    /**
     * Shown only on a collapsed suspended card, since expanded cards leave this view gone.
     */
    val isSuspendVisibility: Int by lazy {
        if (isSuspend && isExpanded.not()) View.VISIBLE else View.GONE
    }

    val showOddsIncrease = (currentOddVolatilityState == CurrentOddState.POSITIVE)
    val showOddsDecrease = (currentOddVolatilityState == CurrentOddState.NEGATIVE)
    /**
     * Also hides indicators when the current odd is 1.0 or less, which covers the 0.0 default used
     * when currentPrice is null.
     */
    val hideIndicators = (currentOddVolatilityState == CurrentOddState.EQUAL) || currentOdd<=1.0
    val betCurrentOddText = when {
        // A missing current price becomes 0.0 in the secondary constructor, so it shows "--"
        // instead of the empty text.
        currentOdd<=1.0 -> "--"
        else -> currentOddText
    }
    /**
     * Uses the same two conditions that force the odd state to UNCONFIGURED, so the odd text and
     * its indicators hide together.
     */
    val hideBetCurrentOdd = isSuspend || !isCompareOddsEnabled

    /**
     * Works out the icon again from isExpanded, because that var may have changed after
     * construction while the copied icon would keep the old arrow. A null liveGameConformer stays
     * null.
     */
    override fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer = copy(
        liveGameConformer = liveGameConformer?.copy(webViewToggle = webViewToggle),
        expandStateIcon = if (isExpanded) R.drawable.ic_arrow_up_white else R.drawable.ic_arrow_down_grey
    )

    override fun cloneForPin(isPinned: Boolean): OpenBetsDefinitionConformer = copy(isPinned = isPinned)

    /**
     * When there is a positive discount the first view is shown and the second hidden, otherwise
     * the reverse. A 0.0 discount, also the default for a null discount, counts as no discount.
     */
    val freeBetVisibility: Pair<Int, Int> =
        if (betCostDiscount > 0.0)
            View.VISIBLE to View.GONE
        else View.GONE to View.VISIBLE

    val multiplesVisibility: Int =
        if (isMultiples) View.VISIBLE else View.GONE

    /**
     * A null isBetBuilderCombo falls to the else branch, so only an explicit false gives the 1f
     * margin.
     */
    val marginBottom: Float =
        when (isBetBuilderCombo) {
            false -> 1f
            else -> 0f
        }

    fun computeClearAmount(): String? {
        // An exact 0.0 bonus gives no clear amount; boostPercentage hides the boost label then too.
        if (totalBonus == 0.0) return null
        // A null bonus counts as 0. Example: returns 150.0 with bonus 20.0 give 130.0, which is
        // then currency formatted.
        return ((betReturnsNum?.toDouble() ?: 0.0) - (totalBonus ?: 0.0)).currencyFormatted()
    }

    override fun cloneForShare(showPrices: Boolean): Any = copy(shouldShowPrices = showPrices)

    /**
     * Copying with a new compare flag works out the odd state, indicators and hideBetCurrentOdd
     * again for the copy.
     */
    override fun cloneForCompare(isCompareActive: Boolean): OpenBetsDefinitionConformer = copy(isCompareOddsEnabled = isCompareActive)
}
