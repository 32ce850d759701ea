package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.ui.pages.LiveInPlayPage
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import norbevel.novi.sportsbook.utils.extensions.curriedChain

// Sets up the dropdown for the event once the chained step has produced the model
internal fun <T> LiveEventPageViewModel.initDropdownAfter(
    chain: (T) -> EventMarketViewModel
): (T) -> Unit = chain.curriedChain { model ->
    initDropdown(model.eventSysname)(page as? LiveInPlayPage)
}
