/*
 * Holds the favourites count and whether the section is expanded. The icon follows the flag.
 */
package norbevel.novi.sportsbook.models.live_page

import norbevel.novi.sportsbook.R

data class FavouriteHeader(val numberOfFavourites:Int,val isExpanded: Boolean = false) {
    val imgResource:Int get() = if (isExpanded) R.drawable.ic_expand_field else R.drawable.ic_collapse_field
}
