/*
 * Lists the three kinds of action a bet slip error can lead to: deposit, limits, or other.
 */
package norbevel.novi.sportsbook.data_factories

enum class BetSlipErrorActions {
    Deposit,
    Limits,
    Other
}
