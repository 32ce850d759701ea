/*
 * Carries an event's starting date text and picks its colors from the special-league flag.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.R

data class CouponEventDateItem(@JvmField val startingDate: String, @JvmField val isSpecialLeague: Boolean, @JvmField val isFirst: Boolean) {
    /**
     * A normal league gets a white background with dark grey text, and a special league gets a
     * transparent background with white text.
     */
    val backgroundColor: Int = if (!isSpecialLeague) R.color.colorWhite else R.color.transparent
    val textColor: Int = if (!isSpecialLeague) R.color.colorPrimaryGreyDark else R.color.colorWhite
}
