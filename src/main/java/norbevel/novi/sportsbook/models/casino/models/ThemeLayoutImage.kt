/*
 * Holds theme layout image paths and turns three of them into image URLs through SportsUtils.
 */
package norbevel.novi.sportsbook.models.casino.models

import novi.norbevel.library.sportsbook.SportsUtils

data class ThemeLayoutImage(
    val themeLayoutBg: String?,
    val themeLayoutMain: String?,
    val themeLayoutIcon: String?,
    val themeLayoutCaption: String?
){
    /**
     * Recomputed on each read; a null path is passed on as an empty string.
     */
    val imageLayoutBg: String
        get() = SportsUtils.getImageUrl(themeLayoutBg?:"")
    val imageLayoutMain: String
        get() = SportsUtils.getImageUrl(themeLayoutMain?:"")
    val imageLayoutIcon: String
        get() = SportsUtils.getImageUrl(themeLayoutIcon?:"")
}
