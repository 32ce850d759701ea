/*
 * Groups bet instance ids under one optional id, with placed and current prices as numbers and as
 * text, plus a banker flag. @JvmField exposes each property to Java as a public field without a
 * getter.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

data class SelectionGroupItem(
        @JvmField val id: Long?,
        @JvmField val betInstanceIds: List<Long>,
        @JvmField val currentPrice: Double?,
        @JvmField val placedPrice: Double?,
        @JvmField val placedPriceText: String?,
        @JvmField val currentPriceText: String?,
        @JvmField val isBanker: Boolean,
)
