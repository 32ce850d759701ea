/*
 * Returns a function taking an Int, used for the bottom sheet's item clicks.
 */
package norbevel.novi.sportsbook.fragments.special_competition

interface PlayersBottomSheetClickHandler {
    fun itemClicked(): (Int) -> Unit
}
