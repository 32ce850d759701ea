/*
 * Picks a logo and a color from the background flag. Only true gives the light logo and white.
 * False or null gives the dark logo and black.
 */
package norbevel.novi.sportsbook.models.footers

import norbevel.novi.sportsbook.R

data class EventEEEPFooterViewModel(val isDarkBackground: Boolean? = true) {
    val image = if (isDarkBackground == true) R.drawable.logo_eeep_footer_light else R.drawable.logo_eeep_footer_dark
    val color = if (isDarkBackground == true) R.color.white else R.color.black
}
