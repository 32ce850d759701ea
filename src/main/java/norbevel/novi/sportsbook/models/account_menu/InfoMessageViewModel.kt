/*
 * Holds text and styling values for an info message, with text sizes of 11 and a color resource as
 * defaults.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R

data class InfoMessageViewModel (
    @JvmField val title: Pair<Int, String>? = null,
    @JvmField val titleTextSize: Int = 11,
    @JvmField val infoMessage: Int? = null,
    @JvmField val infoMessageTextSize: Int = 11,
    @JvmField val infoMessageTextColor: Int = R.color.black_60_opacity,
) {
    /**
     * Set once at construction and true whenever title is non-null, because the first value of the
     * pair is a non-null Int.
     */
    val isVisible: Boolean = title?.first != null
}
