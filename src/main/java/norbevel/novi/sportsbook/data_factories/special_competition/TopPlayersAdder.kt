/*
 * Turns the top players from the coupon statistics into carousel items and appends a localized
 * top-players header, followed by the carousel, to the row list. Without coupon data, statistics
 * or players, nothing is added.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.special_competition.MarketHeaderCaptionBinderModel
import norbevel.novi.sportsbook.models.special_competition.TopPlayerItemBinderModel
import norbevel.novi.sportsbook.models.special_competition.TopPlayersCarouselBinderModel
import novi.norbevel.library.sportsbook.SportsUtils

internal object TopPlayersAdder : (Pair<CouponTempLocalData?, MutableList<Any>>) -> Pair<CouponTempLocalData?, MutableList<Any>> {

    override fun invoke(data: Pair<CouponTempLocalData?, MutableList<Any>>): Pair<CouponTempLocalData?, MutableList<Any>> {
        val (couponTempLocalData, dataList) = data
        // A null jersey number becomes an empty string, and a missing back image id is passed to
        // getImageUrl as -1.
        val topPlayers = couponTempLocalData?.statisticsViewModel?.topPlayers?.map {
            TopPlayerItemBinderModel(
                jerseyNumber = it.jerseyNumber?.toString() ?: "",
                playerName = it.playerCaption,
                playerTeam = it.teamCaption,
                playerId = it.playerId,
                teamId = it.teamId,
                jerseyImage = SportsUtils.getImageUrl(it.jerseyBackImageId ?: -1),
                jerseyNumberColorCode = it.jerseyColorCode.toJerseyColor()
            )
        }
        // The header and carousel go in together only when at least one player exists; the
        // returned pair wraps the same data either way.
        if (!topPlayers.isNullOrEmpty()) {
            val topPlayersHeaderModelList = MarketHeaderCaptionBinderModel(
                captionLocal = R.string.top_players
            )
            dataList.add(topPlayersHeaderModelList)
            dataList.add(TopPlayersCarouselBinderModel(topPlayers))
        }
        return Pair(couponTempLocalData, dataList)
    }
}
