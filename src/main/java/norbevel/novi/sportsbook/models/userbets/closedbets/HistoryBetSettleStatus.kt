/*
 * Lists the eleven settlement states of a bet-history entry, including UNSETTLED and half-void
 * results.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

enum class HistoryBetSettleStatus {
    CASHED_OUT_PARTIAL,
    CASHED_OUT,
    AUTO_CASH_OUT,
    STOP_LOSS_CASH_OUT,
    WON,
    LOST,
    RETURN,
    UNSETTLED,
    CANCELED,
    HALF_LOST_HALF_VOID,
    HALF_WON_HALF_VOID;

}
