/*
 * Enumerates eight states an order can take, from Pending to Canceled.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

enum class OrderStatus {
    Pending,
    Initialized,
    Triggered,
    CashedoutAuto,
    CashedoutManual,
    Settled,
    CannotCashout,
    Canceled
}
