package norbevel.novi.sportsbook.managers

/**
 * state handler for all cashout buttons of all bets
 * so only one button can be interacted with at a time
 */
enum class CashoutStates {
    /**
     * CashoutManager keeps one state per bet id. DEFAULT shows the cashout button.
     */
    CONFIRMATION, DISABLED, LOADING, DONE, DEFAULT, ERROR
}
