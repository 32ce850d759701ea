/*
 * Lists the possible states of the bet slip sheet, including an unknown one.
 */
package novi.norbevel.library.managers

enum class BetSlipSheetState {
    OPEN,
    CLOSE,
    UNKNOWN
}
