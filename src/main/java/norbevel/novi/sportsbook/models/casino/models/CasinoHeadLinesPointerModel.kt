/*
 * Maps a headline pointer's selection state to one of two color resources.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.sportsbook.R

data class CasinoHeadLinesPointerModel(val isSelected: Boolean) {
    val color = if (isSelected) R.color.odd_view_price_brighter else R.color.dark_prelive_filter
}
