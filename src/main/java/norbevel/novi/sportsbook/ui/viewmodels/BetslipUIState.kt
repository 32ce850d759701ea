/*
 * The three display states of the bet slip: expanded, collapsed or closed.
 */
package norbevel.novi.sportsbook.ui.viewmodels

enum class BetslipUIState {
    EXPANDED,
    COLLAPSED,
    CLOSED
}
