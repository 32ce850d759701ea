/*
 * Orders live markets so that favorites come before non-favorites.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.LiveMarketViewModel

public class FavoriteFirstComparator<T> : Comparator<LiveMarketViewModel> {
    override fun compare(p1: LiveMarketViewModel, p2: LiveMarketViewModel): Int {
        // The arguments are swapped, so true sorts before false, and equal flags give 0.
        return compareValues(p2.isFavorite, p1.isFavorite)
    }
}
