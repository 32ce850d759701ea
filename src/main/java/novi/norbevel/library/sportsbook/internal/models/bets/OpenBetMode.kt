/*
 * Enumerates four modes for an open bet: plain viewing and three cashout outcomes.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

enum class OpenBetMode {
    View,
    CashoutDelay,
    CashoutReceipt,
    CashoutError
}
