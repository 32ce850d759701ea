/*
 * Categories from InboxViewModel.getInternalType; null or unmatched links give UNKNOWN.
 */
package norbevel.novi.sportsbook.ui.viewmodels

enum class InboxInternalType {
    KYC,
    DEPOSITLIMITS,
    PRELIVE,
    UNKNOWN
}
