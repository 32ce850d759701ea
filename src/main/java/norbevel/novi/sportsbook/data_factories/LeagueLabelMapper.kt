/*
 * Builds the league label for an event by calling getLeague, which receives true only when the
 * event's sysname equals the tennis singles match type.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.getLeague

import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

object LeagueLabelMapper: (EventMarketViewModel) -> String {
    override fun invoke(market: EventMarketViewModel) = market.run {
        getLeague(market.eventSysname == LiveDataTypes.TENNIS_SINGLES_MATCH.type)
    }
}
