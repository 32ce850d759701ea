/*
 * Wraps a single Int, and data class equality compares that Int.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

data class CasinoLoyaltyTierDividerView constructor(
    val dividerText: Int
)
