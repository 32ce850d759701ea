/*
 * Builds a PreLiveEventModelItem from a coupon market view model the same way as
 * CouponMarketToPreLiveGame, except that isSpecialLeague comes from the flag given to the
 * constructor.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.models.local.prelive.PreLiveEventModelItem
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel

class CouponMarketToPreLiveGameSpecial(private val isSpecialLeague: Boolean): (CouponMarketViewModel?) -> PreLiveEventModelItem {
    override fun invoke(p1: CouponMarketViewModel?): PreLiveEventModelItem {
        return PreLiveEventModelItem(
            betContextId = p1?.betContextId,
            caption = p1?.caption,
            startTime = p1?.startTime,
            isSpecialLeague = isSpecialLeague,
        )
    }
}
