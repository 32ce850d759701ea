/*
 * Wraps the bet views of an upcoming-events market and gives composite ids to their bet items.
 * calcCompositeId walks bet views, then each view's event rows, each row's markets and each
 * market's bet items. It passes every bet item the event's bet context id and the market id as
 * text. Equality and hashing depend only on the bet view list.
 */
package novi.norbevel.library.sportsbook.internal.models.events

import novi.norbevel.library.sportsbook.internal.models.EventsMarketOddsModel
import novi.norbevel.library.sportsbook.internal.models.GenericMarketViewModel

data class UpcomingEventsMarketViewModel(
    val betViews: List<UpcomingEventsBetViewModel> = emptyList()
) : GenericMarketViewModel() {

    override fun calcCompositeId() {

        // Each labelled return skips only a null entry at its own level, like continue, so one
        // null does not stop the rest of the walk.
        betViews.forEach betViews@{ betView ->
            betView ?: return@betViews
            betView.items?.forEach items@{ eventItem ->
                eventItem ?: return@items
                eventItem.markets?.forEach markets@{ market ->
                    market ?: return@markets
                    market.betItems?.forEach betItems@{ betItem ->
                        betItem ?: return@betItems
                        // Composite id: "e" prefix, the event's bet context id and the market id
                        betItem.handleCompositeId(
                            "e",
                            eventItem.eventBetContextId,
                            market.marketId.toString()
                        )
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is UpcomingEventsMarketViewModel) return false

        if (betViews != other.betViews) return false

        return true
    }

    override fun hashCode(): Int {

        return betViews.hashCode()
    }
}
