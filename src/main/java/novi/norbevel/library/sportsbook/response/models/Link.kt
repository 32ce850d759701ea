/*
 * A plain class, not a data class, so equals compares identity rather than caption, link and
 * openNewWindow.
 */
package novi.norbevel.library.sportsbook.response.models

class Link(
        @JvmField val caption: String?,
        @JvmField val link: String?,
        @JvmField val openNewWindow: Boolean?)
