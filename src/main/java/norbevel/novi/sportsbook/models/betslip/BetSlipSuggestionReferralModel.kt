/*
 * Holds a requested and an approved amount, either of which may be null.
 */
package norbevel.novi.sportsbook.models.betslip

data class BetSlipSuggestionReferralModel(
    @JvmField val requestedAmount: Double?,
    val approvedAmount: Double?
)
