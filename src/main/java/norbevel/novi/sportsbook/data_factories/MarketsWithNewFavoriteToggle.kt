/*
 * Sets the favorite flag on one market inside a mutable list and returns a new ArrayList holding
 * the list's elements.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel

internal class MarketsWithNewFavoriteToggle(
    private val markets: MutableList<LiveMarketViewModel>?,
    private val toggledMarket: LiveMarketViewModel
) : (Boolean?) -> ArrayList<LiveMarketViewModel> {
    override fun invoke(isFavorite: Boolean?): ArrayList<LiveMarketViewModel> {
        with(markets) {
            // indexOf matches by equals, and a null list gives -1, which skips the update.
            val index = markets?.indexOf(toggledMarket) ?: -1
            if (index != -1)
                // The copy replaces the element in the list that was passed in, and a null flag
                // becomes false.
                markets?.getOrNull(index)?.copy(isFavorite = isFavorite ?: false)
                    ?.apply { markets?.set(index, this) }

            // A null list yields an empty ArrayList.
            return ArrayList(markets?: emptyList())
        }
    }
}
