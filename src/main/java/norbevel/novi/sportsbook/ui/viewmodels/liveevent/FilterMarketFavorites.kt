package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.base.LocalStorageMarket

/**
 * Whether the market is among the favourites
 */
internal fun LiveEventPageViewModel.filterMarketFavorites() = { it: LocalStorageMarket? ->
    it?.isContainedInFavorites(favorites.getFavouritesList()) ?: false
}
