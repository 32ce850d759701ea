/*
 * Three states a load can report: loaded, loading or empty.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

enum class LoadData {
    LOADED,
    LOADING,
    EMPTY,
}
