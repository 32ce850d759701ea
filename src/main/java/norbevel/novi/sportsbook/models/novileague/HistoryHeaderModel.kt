/*
 * Holds a single Int title that can be reassigned after construction.
 */
package norbevel.novi.sportsbook.models.novileague

data class HistoryHeaderModel(var title: Int)
