/*
 * Flips a filters tab's expandedCollapsedState. An expanded state becomes COLLAPSED and any other
 * state becomes EXPANDED. The same changed tab is then returned.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.utils.extensions.ExpandedCollapsedState
import norbevel.novi.sportsbook.utils.extensions.isExpanded

internal object MarketFiltersExpandCollapseToggler : Function1<EventFiltersTabViewModel, EventFiltersTabViewModel> {
    override fun invoke(it: EventFiltersTabViewModel): EventFiltersTabViewModel {
        it.expandedCollapsedState = if (it.expandedCollapsedState.isExpanded)
            ExpandedCollapsedState.COLLAPSED else ExpandedCollapsedState.EXPANDED
        return it
    }
}
