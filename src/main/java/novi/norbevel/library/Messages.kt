/*
 * Holds two string message keys whose values match their names.
 */
package novi.norbevel.library

internal object Messages {
    const val OPEN_BETSLIP = "OPEN_BETSLIP"
    const val CLOSE_BETSLIP = "CLOSE_BETSLIP"
}
