/*
 * Pairs two required Int values, neither nullable, compared by value.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

data class CasinoLoyaltyTierInfo constructor(
    val prefixIcon: Int,
    val statusText: Int
)
