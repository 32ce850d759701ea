/*
 * Wraps a list of MultiplePlayerHistoryModel entries in one immutable value.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

data class TotalPrimaryHistory(val totalPrimaryHistory: List<MultiplePlayerHistoryModel>)
