/*
 * Turns an edit-coupon page into dropdown rows of events. It reads the items of the first bet view
 * of the page's first data entry and maps each one to a PreliveEventDropdownEventModel. The
 * injected predicate decides, per event context id, which row is marked as the one currently
 * displayed.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.live_page.mapTennisCourtSurfaceNumberToDrawable
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel

import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.pages.EditCouponPage

class DropdownListMapper(private val isCurrentlyDisplayedCondition: (Int) -> Boolean) :
    (EditCouponPage) -> List<PreliveEventDropdownEventModel>? {
    /**
     * Returns null rather than an empty list when the first entry is not a CouponMarketViewModel
     * or any link in the chain is null.
     */
    override fun invoke(page: EditCouponPage) =
        (page.getListOfData().firstOrNull() as? CouponMarketViewModel)?.betViews?.firstOrNull()?.items
            ?.map {
                // Missing competitor names become empty strings and missing badge image ids become
                // 0. The stream flag is true only when streaming countries are present, and the
                // flash-bet flag only when the first flashbets provider has an event id.
                PreliveEventDropdownEventModel(
                    id = it.eventBetContextId,
                    homeAwayNames = Pair(
                        it.getAdditionalCaptionTypes().twoCompetitors?.competitor1.orEmpty(),
                        it.getAdditionalCaptionTypes().twoCompetitors?.competitor2.orEmpty()
                    ),
                    startTime = it.startTime,
                    isCurrentlyDisplayed = isCurrentlyDisplayedCondition(it.eventBetContextId),
                    hasStream = it.liveStreamingCountries != null,
                    homeBadge = it.getAdditionalCaptionTypes().twoCompetitors?.competitor1ImageId
                        ?: 0,
                    awayBadge = it.getAdditionalCaptionTypes().twoCompetitors?.competitor2ImageId
                        ?: 0,
                    courtSurfaceForTennis = it.metadata?.courtSurface?.mapTennisCourtSurfaceNumberToDrawable(),
                    isFlashBetsVisible = it.providers?.flashbets?.firstOrNull()?.eventId != null,
                    isLive = it.isLive
                )
            }
}
