/*
 * Identity function on a market list, used as the flatMap selector that merges nested market lists
 * into one.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.ui.viewmodels.PreliveMarketViewModel

internal object MarketListIdentity : (List<PreliveMarketViewModel>) -> List<PreliveMarketViewModel> {

    override fun invoke(p1: List<PreliveMarketViewModel>): List<PreliveMarketViewModel> {
        return p1
    }

}
