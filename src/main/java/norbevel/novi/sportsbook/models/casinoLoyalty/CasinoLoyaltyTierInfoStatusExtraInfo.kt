/*
 * Holds an Int, a Double and an optional second Double.
 */
package norbevel.novi.sportsbook.models.casinoLoyalty

data class CasinoLoyaltyTierInfoStatusExtraInfo constructor(
    val prefixText: Int,
    val suffixTextValue: Double,
    val nextMilestonePoints: Double?
)
