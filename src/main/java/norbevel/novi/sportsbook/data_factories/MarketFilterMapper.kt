/*
 * Converts one raw filter into a MarketFilterViewModel when the condition accepts it, and
 * otherwise returns null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewBetTypeFilterModel

internal class MarketFilterMapper(
    private val condition: (EventMarketViewBetTypeFilterModel) -> Boolean,
    private val isSpecialMatch: Boolean
) : (Any?) -> MarketFilterViewModel? {
    override fun invoke(it: Any?): MarketFilterViewModel? {
        // Precondition: the element must be an EventMarketViewBetTypeFilterModel, because this
        // cast throws for any other value, including null.
        return if (condition(it as EventMarketViewBetTypeFilterModel)) {
            val filter = it as EventMarketViewBetTypeFilterModel
            // A null alias becomes an empty string.
            MarketFilterViewModel(filter.alias ?: "", filter.caption, filter.isCurrent, isSpecialMatch = isSpecialMatch)
        } else {
            null
        }
    }
}
