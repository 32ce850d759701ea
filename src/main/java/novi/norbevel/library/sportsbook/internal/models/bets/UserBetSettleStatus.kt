/*
 * Settlement states of a user bet, which UserBetHistoryItem.getSettleStatus produces from numeric
 * codes.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

enum class UserBetSettleStatus {
    Unsettled,
    Settled,
    Cancelled,
    SettleOverridden,
    CashedOutPartial,
    CashedOutFull,
    AutoCashout,
    StopLossCashout,
}
