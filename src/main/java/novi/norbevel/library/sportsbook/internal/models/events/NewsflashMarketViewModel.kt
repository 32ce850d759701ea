/*
 * Market view model carrying newsflash bet views, which default to an empty list.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

internal data class NewsflashMarketViewModel(
    val betViews: List<NewsflashBetViewModel> = emptyList(),
) : GenericMarketViewModel() {
    /**
     * This override is empty, so this model computes no composite id.
     */
    override fun calcCompositeId() {}
}
