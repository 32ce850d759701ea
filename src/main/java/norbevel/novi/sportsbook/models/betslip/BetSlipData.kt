/*
 * Holds the values one bet slip selection row displays, with amount and odds kept as strings.
 */
package norbevel.novi.sportsbook.models.betslip

data class BetSlipData(
    val compositeId: String,
    val marketId: Int,
    val betAmount: String,
    val userSelection: String,
    val gameName: String,
    val betOdds: String,
    val betCaption: String,
    val profit: Double,
    val oddChangeVisibility: OddChangeVisibility
)
