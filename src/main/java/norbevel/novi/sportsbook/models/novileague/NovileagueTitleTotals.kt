/*
 * Groups three non-null integer counts, and as a data class it compares by value.
 */
package norbevel.novi.sportsbook.models.novileague

data class NovileagueTitleTotals(
        val scoreTitle: Int,
        val championTitle: Int,
        val seasons: Int
)
