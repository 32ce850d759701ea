/*
 * Distinguishes the three cash-out rule kinds carried by submit and error events.
 */
package norbevel.novi.sportsbook.ui.viewmodels

enum class PartialType {
    AUTOCASHOUT,
    PARTIALCASHOUT,
    STOPLOSSCASHOUT
}
