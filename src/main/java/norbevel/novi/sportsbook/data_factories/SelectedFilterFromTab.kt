/*
 * Finds the first selected filter in a filters tab and returns it paired with the tab itself.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

internal object SelectedFilterFromTab : (EventFiltersTabViewModel?) -> Pair<MarketFilterViewModel?, EventFiltersTabViewModel?> {
    override fun invoke(filtersTabViewModel: EventFiltersTabViewModel?): Pair<MarketFilterViewModel?, EventFiltersTabViewModel?> {
        // A null tab, a null filter list or no selected filter gives null as the first element.
        val selectedFilter = filtersTabViewModel?.filters?.firstOrNull { it.selected }
        return selectedFilter to filtersTabViewModel
    }
}
