/*
 * Describes one group with its counts of total and published questions; player may be absent and
 * defaults to null.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class GroupLeague (
    val sysname : String,
    val caption : String,
    val icon : String,
    val id : Int,
    val player : TotalPlayer? = null,
    val totalQuestionsCount : Int,
    val publishedQuestionsCount : Int
)
