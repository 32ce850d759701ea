/*
 * Holds award-related text fields, every one of them nullable.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class NoviLeagueAwards (
    val color : String?,
    val score : String?,
    val simpleAward : String?,
    val superAward : String?
)
