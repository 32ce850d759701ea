/*
 * Two states, addToBetslip and adedToBetslip, for a betslip button.
 */
package norbevel.novi.sportsbook.data_factories

enum class NoviLeagueBetsLipButtonState {
    addToBetslip,
    adedToBetslip
}
