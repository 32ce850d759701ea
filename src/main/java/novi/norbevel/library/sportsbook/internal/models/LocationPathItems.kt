/*
 * Pairs a caption and a level, both nullable strings, compared by value.
 */
package novi.norbevel.library.sportsbook.internal.models

data class LocationPathItems(
    val caption: String?,
    val level: String?
)
