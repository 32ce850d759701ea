/*
 * Holds the ids of the popular and the sports content groups.
 */
package novi.norbevel.library.sportsbook.internal.models

data class ContentGroupConfiguration (
    val popularContentGroupId: Int,
    val sportsContentGroupId: Int
)
