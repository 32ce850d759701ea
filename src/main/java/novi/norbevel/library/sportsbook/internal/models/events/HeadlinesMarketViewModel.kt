/*
 * Groups headline bet views under a title and gives each bet item a composite id built from prefix
 * "e", its bet view's betContextId and marketId.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

data class HeadlinesMarketViewModel(
    val title: String,
    val betViews: List<HeadlinesBetViewModel>
) : GenericMarketViewModel() {
    override fun calcCompositeId() {
        betViews.forEach { event ->
            event.betItems?.forEach {
                it?.handleCompositeId(
                    prefix = "e",
                    betContextId = event.betContextId,
                    marketInstanceId = event.marketId.toString()
                )
            }
        }
    }
}
