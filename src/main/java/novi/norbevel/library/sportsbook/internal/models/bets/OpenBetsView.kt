/*
 * One page of open bet items with paging counters; the counters default to -1 and only currentPage
 * can be reassigned.
 */
package novi.norbevel.library.sportsbook.internal.models.bets

open class OpenBetsView {
    val items: List<OpenBetItem> = listOf()
    var currentPage: Int? = -1
    val lastPage: Int? = -1
    val totalCount: Int? = -1
    val delayedCashoutRetryDelay: String? = null
}
