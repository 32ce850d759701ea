/*
 * Describes an opponent by nullable sysname, caption, image URL and color strings.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class Opponent(
    val sysname: String?,
    val caption: String?,
    val imageUrl: String?,
    val color: String?
)
