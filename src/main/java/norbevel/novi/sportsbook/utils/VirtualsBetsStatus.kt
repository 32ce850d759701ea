package norbevel.novi.sportsbook.utils

/**
 * Bet slip actions for virtuals, each carrying an integer caseValue.
 */
enum class VirtualsBetsStatus(val caseValue: Int) {
    removeFromBetslip(0),
    addToBetslip(1),
}
