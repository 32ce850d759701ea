/*
 * Adds to LocalStorageMarket a mutable, nullable list of bet item UI models.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.base.LocalStorageMarket
import norbevel.novi.sportsbook.models.BetItemUIModel

interface MarketViewModel : LocalStorageMarket {
    var betItemsModelList: List<BetItemUIModel>?
}
