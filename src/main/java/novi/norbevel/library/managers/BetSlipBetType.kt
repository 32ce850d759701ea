/*
 * Tells a betslip holding one bet from one holding several.
 */
package novi.norbevel.library.managers

enum class BetSlipBetType {
    SINGLE_BET_BETSLIP,
    MULTIPLE_BET_BETSLIP;
}
