package norbevel.novi.sportsbook.ui.viewmodels.liveevent

// Whether the market has all of its odds expanded
internal fun LiveEventPageViewModel.isMarketInSetWithFullyExpandedMarkets() = { it: Int? ->
    showMoreOddsExpandedItems.contains(it)
}
