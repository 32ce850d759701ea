/*
 * Enumerates the two provider sort orders, popular and alphabetic, applied on each rebuild.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

enum class SortingAction {
    POPULAR, ALPHABETIC;
}
