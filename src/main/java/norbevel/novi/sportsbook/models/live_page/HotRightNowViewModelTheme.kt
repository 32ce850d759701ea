/*
 * Supplies the text colour, background colour and favourite-image visibility used for styling.
 */
package norbevel.novi.sportsbook.models.live_page

interface HotRightNowViewModelTheme {
    val textOddsColor: Int
    val backgroundColor: Int
    val favouriteImgVisibility: Int
}
