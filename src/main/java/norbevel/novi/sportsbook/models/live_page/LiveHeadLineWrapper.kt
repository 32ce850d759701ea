/*
 * Holds the headline items and the index of the one selected, starting at 0.
 */
package norbevel.novi.sportsbook.models.live_page

data class LiveHeadLineWrapper(
    @JvmField val headlines: List<Any>?,
    @JvmField var selectedPosition: Int = 0,
)
