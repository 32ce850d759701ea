/*
 * Declares a supplier of an optional callback that takes an Int; null means no handler.
 */
package norbevel.novi.sportsbook.fragments.special_competition

interface TeamsBottomSheetClickHandler {
    fun teamClicked(): ((Int) -> Unit)?
}
