/*
 * Enumerates seven error kinds as plain constants with no data or behaviour.
 */
package novi.norbevel.library.managers

enum class ErrorDisplay {
    BB_NOT_COMBINE,
    FREE_BET_NOT_AVAILABLE,
    INC_HANDLING_OPTIONS,
    INC_STATE,
    MAX_BB_SELECTIONS,
    MAX_BETSLIP_SELECTIONS,
    INV_FREE_BET_AMOUNT
}
