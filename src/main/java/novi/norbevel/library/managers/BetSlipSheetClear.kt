/*
 * Chooses whether clearing the betslip sheet removes one item or all.
 */
package novi.norbevel.library.managers

enum class BetSlipSheetClear {
    CLEAR_SINGLE,
    CLEAR_ALL;
}
