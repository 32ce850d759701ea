/*
 * Holds a caption, path and group id and sysname plus a contents flag; the two nullable fields
 * still default to non-null values, empty string and false.
 */
package novi.norbevel.library.sportsbook.internal.models

data class MarketViewLocationPathItem(
    val caption: String = "",
    val path: String = "",
    val marketViewGroupId: Int = -1,
    val marketViewGroupSysname: String? = "",
    val hasContents: Boolean? = false
)
