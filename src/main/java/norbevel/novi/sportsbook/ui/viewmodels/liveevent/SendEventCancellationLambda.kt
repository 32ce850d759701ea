/*
 * An identity lambda that returns the given event market model unchanged.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

internal val sendEventCancellation = { data: EventMarketViewModel -> data }
