/*
 * Wraps one immutable String message, and equality compares the message text.
 */
package norbevel.novi.sportsbook.models.novileague

data class LeaderboardMessageModel(val message: String)
