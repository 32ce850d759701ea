/*
 * Holds the earliest bet-history date, both as text and as Unix-time text.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BetHistoryConfig(
    val minimumDate: String?,
    val minimumDateUnix: String?,
)
