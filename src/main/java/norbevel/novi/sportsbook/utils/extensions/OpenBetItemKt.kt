/*
 * Derives display values for the open bets screens from an OpenBetItem: the stake, definition
 * counts, captions, predictions and the model that the partial and auto cash-out sheet is built
 * from. Missing numbers fall back to 0 or null instead of failing. getPartialCashoutModel combines
 * the bet's liabilities, limits, flags and order status into one PartialCashoutModel.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.PartialCashoutModel
import norbevel.novi.sportsbook.ui.viewmodels.PartialType
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OrderStatus

/**
 * The stake of the bet; a missing cost counts as 0.0.
 */
fun OpenBetItem.getPrice(): Double = betCost ?: 0.0

/**
 * The property's getter would compile to the same static getPrice(OpenBetItem) as the function
 * above; JvmName gives it another name.
 */
@get:JvmName("priceOf")
val OpenBetItem.price: Double get() = getPrice()

/**
 * A missing cost is formatted as 0.0 in the currency format.
 */
fun OpenBetItem.getPriceWithCurrency(): String = getPrice().currencyFormatted()

/**
 * Null definitions count as 0, so such a bet is neither a multiple nor shows a choice count.
 */
fun OpenBetItem.getDefinitionCount(): Int = betDefinitions?.size ?: 0

/**
 * More than one definition makes a multiple (accumulator or system).
 */
fun OpenBetItem.getIsMultiples(): Boolean = getDefinitionCount() > 1

/**
 * The count of choices shows only for bets of more than one definition.
 */
fun Int.getDefinitionCountVisibility(): Int = if (this > 1) View.VISIBLE else View.GONE

/**
 * A bet builder is named as such; other bets keep the caption the server gave.
 */
fun String.getTypeCaption(isBetBuilder: Boolean?, getStringDelegate: GetStringDelegate): String =
    if (isBetBuilder == true) getStringDelegate.getString(R.string.bet_builder) ?: this else this

/**
 * The prediction captions joined one per line; missing captions are skipped.
 */
fun List<String?>?.getPredictions(): String = this?.filterNotNull()?.joinToString("\n").orEmpty()

/**
 * A rule exists while the auto cash-out order waits to trigger.
 */
fun OpenBetItem.autoCashOutRuleExists(): Boolean =
    orderStatus == OrderStatus.Pending || orderStatus == OrderStatus.Initialized

/**
 * The values the partial / auto cash-out sheet works with: it pays between the minimum cash-out and
 * the current cash-out return, and auto rules lie between the minimum and the potential returns.
 */
fun OpenBetItem.getPartialCashoutModel(): PartialCashoutModel {
    // Stored limits count as active only while an order is pending or initialised; a limit above 0
    // on any other status shows as off.
    val ruleExists = autoCashOutRuleExists()
    // Non-null only for exactly one definition, so multiples get null caption and prediction, and
    // their placed odds come from placementLiability or are empty.
    val single = betDefinitions?.singleOrNull()
    // Example: upper limit 5.0, lower limit null and status Pending give AUTOCASHOUT true and
    // STOPLOSSCASHOUT false; a missing minimum starts the partial slider at 0f.
    return PartialCashoutModel(
        openBetItemId = id,
        maxReturn = currentLiability?.totalReturns?.toFloat(),
        minReturn = cashoutMinimumAmount?.toFloat(),
        autoCashoutUpperLimit = autoCashoutUpperLimit,
        autoCashoutLowerLimit = autoCashoutLowerLimit,
        cashOutReturn = cashoutReturns.toFloat(),
        betAmount = betAmount?.toFloat(),
        partialInitValue = cashoutMinimumAmount?.toFloat() ?: 0f,
        partialCashoutEnabled = partialCashoutEnabled,
        autoCashoutEnabled = autoCashoutEnabled,
        isPartialAvailiable = isPartialAvailable(),
        rulesState = mutableMapOf(
            PartialType.AUTOCASHOUT to (ruleExists && (autoCashoutUpperLimit ?: 0f) > 0f),
            PartialType.STOPLOSSCASHOUT to (ruleExists && (autoCashoutLowerLimit ?: 0f) > 0f)
        ),
        mode = getMode(),
        userBetTypeCaption = userBetTypeCaption,
        userBetTypeSysName = userBetTypeSysname,
        betDefinitionForSingle = single?.betTypeCaption,
        predictionCaption = single?.predictionCaption,
        oddPlaced = placementLiability?.priceText ?: single?.placementPriceText ?: "",
        countOfMatches = betDefinitions?.size,
        cashoutReturns = cashoutReturns
    )
}

/**
 * Same JVM clash as priceOf; each read builds a new model.
 */
@get:JvmName("partialCashoutModelOf")
val OpenBetItem.partialCashoutModel: PartialCashoutModel get() = getPartialCashoutModel()
