package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import norbevel.novi.sportsbook.utils.extensions.curriedChain

// Posts the data once the chained step has produced the model
internal fun <T> LiveEventPageViewModel.postDataAfter(
    chain: (T) -> EventMarketViewModel
): (T) -> EventMarketViewModel = chain.curriedChain { model ->
    postData()
    // Returns the same model so that later steps in the chain receive it unchanged.
    model
}
