/*
 * Sealed holder for bet-radio view-model errors; its one nested class is a plain Exception.
 */
package norbevel.novi.sportsbook.ui.viewmodels

sealed class BetRadioViewModelException {
    class LowPolling : Exception()
}
