/*
 * Lists the three display states a betslip can take.
 */
package norbevel.novi.sportsbook.models

enum class BetslipType {
    VISIBLE,
    INVISIBLE,
    GONE
}
