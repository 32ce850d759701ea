/*
 * Reasons a bet placement can be rejected, ranging from price mismatches and amount or liability
 * limits to suspension.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class BetPlacementRejectionType {
    BetNotFound,
    PriceDoesNotMatch,
    BetAmountLimit,
    MaxWinLimit,
    MarketLiabilityLimit,
    UserDefinedLimit,
    Other,
    MinimumCost,
    MinimumAmount,
    ReferralRejected,
    PriceDoesNotAllowed,
    Suspended
}
