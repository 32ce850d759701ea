package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.mapTennisCourtSurfaceNumberToDrawable
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel

import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.pages.EditCouponPage

/**
 * Returns null when the first page entry is not a coupon market view or has no bet views. Only the
 * first bet view's items are used.
 */
class DropdownListMapper(private val isCurrentlyDisplayedCondition: (Int) -> Boolean) :
    (EditCouponPage) -> List<PreliveEventDropdownEventModel>? {
    override fun invoke(page: EditCouponPage) =
        (page.listOfData.firstOrNull() as? CouponMarketViewModel)?.betViews?.firstOrNull()?.items
            ?.map {
                // Missing competitor image ids become 0. Streaming is flagged whenever the country
                // list is non-null, even if empty.
                PreliveEventDropdownEventModel(
                    eventBetContextId = it.eventBetContextId,
                    participants = Pair(
                        it.additionalCaptions_2?.twoCompetitors?.competitor1,
                        it.additionalCaptions_2?.twoCompetitors?.competitor2
                    ),
                    startTime = it.startTime,
                    isCurrent = isCurrentlyDisplayedCondition(it.eventBetContextId),
                    hasStreaming = it.liveStreamingCountries != null,
                    imageRes1 = it.additionalCaptions_2?.twoCompetitors?.competitor1ImageId
                        ?: 0,
                    imageRes2 = it.additionalCaptions_2?.twoCompetitors?.competitor2ImageId
                        ?: 0,
                    serveImageId = it.metadata?.courtSurface?.mapTennisCourtSurfaceNumberToDrawable(),
                    showAnimatedScore = it.providers?.flashbets?.firstOrNull()?.eventId != null,
                    isLive = it.isLive
                )
            }
}
