/*
 * Updates the selected state of a tab's filters in place and returns that same tab.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventFiltersTabViewModel
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

class ChangeFiltersSelectedStateBasedOn(val selectedFilter: MarketFilterViewModel?) : (EventFiltersTabViewModel?) -> EventFiltersTabViewModel? {
    override fun invoke(filtersTab: EventFiltersTabViewModel?): EventFiltersTabViewModel? {
        // Only filters equal to selectedFilter get true, so a null selectedFilter clears them all;
        // a null tab or filter list passes through unchanged.
        filtersTab?.filters?.forEach { it.selected = it == selectedFilter }
        return filtersTab
    }
}
