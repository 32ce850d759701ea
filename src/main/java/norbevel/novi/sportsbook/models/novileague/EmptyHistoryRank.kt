/*
 * Holds a nullable Int title, so the title may be absent.
 */
package norbevel.novi.sportsbook.models.novileague

data class EmptyHistoryRank(val title: Int?)
