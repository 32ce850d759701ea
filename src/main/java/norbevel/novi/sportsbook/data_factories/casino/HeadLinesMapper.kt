/*
 * Maps carousel banner data into headline models and a matching set of pager dots, and passes the
 * selected position through unchanged.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLineModel
import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLinesPointerModel
import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLinesWrapperModel
import novi.norbevel.library.casino.response.CasinoCarouselBannersResponse
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

internal class HeadLinesMapper(private val selectedPosition: Int?) :
    (CasinoCarouselBannersResponse) -> CasinoHeadLinesWrapperModel {

    override operator fun invoke(data: CasinoCarouselBannersResponse): CasinoHeadLinesWrapperModel {
        // Null banners leave the headlines null and, through the size fallback, give zero dots.
        // isLastItem is true only at the last index, such as index 2 of 3 banners.
        val banners = data.banners?.mapIndexed { index, banner ->
            CasinoHeadLineModel(
                imageUrl = banner.bannerUrl,
                action = BannerActionsValues(banner.actionName, banner.actionLink),
                isLastItem = index == data.banners?.lastIndex
            )
        }
        // one pager dot per headline, the selected one focussed
        val indicatorPager = List(banners?.size ?: 0) { index ->
            CasinoHeadLinesPointerModel(isSelected = selectedPosition != null && index == selectedPosition)
        }
        // A selected position outside the banner range marks no dot but is still passed on as
        // given.
        return CasinoHeadLinesWrapperModel(
            casinoHeadLines = banners,
            casinoHeadLinesPointers = indicatorPager,
            selectedPosition = selectedPosition
        )
    }

}
