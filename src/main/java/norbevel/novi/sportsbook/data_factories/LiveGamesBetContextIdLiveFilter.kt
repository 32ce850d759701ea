/*
 * Keeps bet item details whose currentIsLive is exactly true; both false and null fail.
 */
package norbevel.novi.sportsbook.data_factories

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

object LiveGamesBetContextIdLiveFilter : (OpenBetItemDetail) -> Boolean {
    override fun invoke(it: OpenBetItemDetail) = it.currentIsLive == true
}
