/*
 * Maps a coupon market view model onto a PreLiveEventModelItem, copying betContextId, caption and
 * startTime, with isSpecialLeague fixed to false.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.models.local.prelive.PreLiveEventModelItem
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel

object CouponMarketToPreLiveGame: (CouponMarketViewModel?) -> PreLiveEventModelItem  {
    override fun invoke(p1: CouponMarketViewModel?): PreLiveEventModelItem {
        return PreLiveEventModelItem(
            betContextId = p1?.betContextId,
            caption = p1?.caption,
            startTime = p1?.startTime,
            isSpecialLeague = false,
        )
    }
}
