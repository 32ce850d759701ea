/*
 * Chip filter categories, each carrying its display/category string.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

enum class CHIPCATEGORIES(val category: String) {
    All("ALL"), Sports("Sports"), Casino("Casino")
}
