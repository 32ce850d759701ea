/*
 * Describes a group by caption, icon string, numeric id and sysname.
 */
package novi.norbevel.library.sportsbook.internal.models.novileagueX.history

data class Group(
    val caption: String,
    val icon: String,
    val id: Int,
    val sysname: String
)
