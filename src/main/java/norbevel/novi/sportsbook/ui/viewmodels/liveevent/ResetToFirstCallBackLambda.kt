package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel

// Scrolls the list back to the top
internal fun LiveEventPageViewModel.resetToFirstCallBack() = { it: MarketFilterViewModel ->
    forceScrollToTop()
}
