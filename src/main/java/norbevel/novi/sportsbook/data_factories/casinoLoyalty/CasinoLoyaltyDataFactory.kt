package norbevel.novi.sportsbook.data_factories.casinoLoyalty

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.stringCurrencyFormattedWithCustomDecimalFormatter
import java.text.DecimalFormat

/**
 * Keys missing from the map, or mapped to null, fall back to R.string.empty, so callers always get
 * a usable resource id.
 */
fun String.mapCasinoLoyaltyKeyToStringRes(resMap: Map<String, Int?> = CasinoLoyaltyDataFactory.casinoLoyaltyStringResourcesMap): Int {
    return resMap[this] ?: R.string.empty
}

fun String.convertToCurrencyIfTypeCash(
    awardType: AwardTypes?,
    casinoLoyaltyCurrencyDecimalFormatter: DecimalFormat?
): String {
    // Only Cash values get currency formatting; null and every other award type return the string
    // unchanged.
    return when (awardType) {
        AwardTypes.Cash -> this.stringCurrencyFormattedWithCustomDecimalFormatter(
            casinoLoyaltyCurrencyDecimalFormatter
        )
        else -> this
    }
}

fun AwardTypes.mapAwardTypeToIcon(): Int? {
    // Types with no icon entry yield null, so callers must handle a missing drawable.
    return mapOf(
        AwardTypes.Cash to R.drawable.ic_casino_loyalty_cash,
    )[this]
}
