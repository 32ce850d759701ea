/*
 * Holds one required Int and three nullable parts, compared by value.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

data class CasinoLoyaltySecuredReward constructor(
    val prefixText: Int,
    val middleIcon: Int?,
    val middleText: String?,
    val suffixText: Int?
)
