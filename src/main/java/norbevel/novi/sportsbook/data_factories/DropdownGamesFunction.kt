/*
 * Converts in-play market view models into the rows of a games dropdown grouped by league. Bet
 * views from every market are gathered first, those failing filterCondition are dropped, and their
 * competitions are flattened into one sequence. For each competition, the factory builds a
 * dropdown model per event, guided by selectedCondition, and maps it with that event's mapper.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventDropdownLeagueModel
import norbevel.novi.sportsbook.utils.extensions.compactMap
import norbevel.novi.sportsbook.utils.extensions.flattenCompactMap
import norbevel.novi.sportsbook.utils.extensions.getLeagueName
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayEventModel
import novi.norbevel.library.sportsbook.internal.models.events.LiveEventsInPlayMarketViewModel

class DropdownGamesFunction(private val filterCondition: (LiveEventsInPlayBetViewModel) -> Boolean,
                            private val factory: LiveEventDataFactory,
                            private val selectedCondition: (LiveEventsInPlayEventModel) -> Boolean) : (List<LiveEventsInPlayMarketViewModel>?) -> List<Any> {
    // Builds a flat list of league headers, each followed by its events
    override fun invoke(p1: List<LiveEventsInPlayMarketViewModel>?): List<Any> {
        val list = mutableListOf<Any>()
        // Null input leaves this empty, so the result is then an empty list.
        val collection = ArrayList<LiveEventsInPlayBetViewModel>()
        p1?.forEach { m ->
            collection.addAll(m.betViews)
        }
        // A null bet view, one rejected by filterCondition, or one with null competitions
        // contributes nothing.
        collection.flattenCompactMap { v ->
            (if (v != null && filterCondition(v)) v.competitions else null) ?: arrayListOf()
        }.forEach { model ->
            if (model != null && model.events != null)
                // Events for which the factory returns null are dropped; a competition is added
                // only when compactMap returns non-null.
                model.events.compactMap { e ->
                    factory.getEventDropdownModel(selectedCondition, e)
                            ?.let(factory.mapEventDropdownModelToSportModel(e))
                }?.let {
                    // The league name and region image URL for the header come from the
                    // competition itself, not from its events.
                    list.add(LiveEventDropdownLeagueModel(model.getLeagueName(), SportsUtils.getImageUrl(model.regionImageId)))
                    list.addAll(it)
                }
        }
        return list
    }
}
