/*
 * Maps a coupon market view to a pre-live match item, copying its bet context id, caption and
 * start time; a null model yields an item with all three null.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.local.prelive.PreLiveMatchModelItem
import kotlin.jvm.internal.Lambda
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel

internal object CouponMarketViewModelToPreLiveGame : Lambda<PreLiveMatchModelItem>(1), (CouponMarketViewModel?) -> PreLiveMatchModelItem {
    override fun invoke(model: CouponMarketViewModel?): PreLiveMatchModelItem = PreLiveMatchModelItem(
            eventBetContextId = model?.betContextId,
            teamCaption = model?.caption,
            time = model?.startTime
    )
}
