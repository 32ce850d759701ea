/*
 * Hands the receiver model straight to the given callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

fun EventMarketViewModel.reloadDataApply(comp: (EventMarketViewModel) -> Unit) = comp(this)
