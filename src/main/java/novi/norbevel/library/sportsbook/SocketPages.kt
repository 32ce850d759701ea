/*
 * Builds lists of SocketSubscriber entries for the create-coupon page from four input shapes: an
 * EditCouponPage, a raw JSON array, one CouponMarketViewModel, or an array of competitions. Each
 * builder reads a market view key and type and skips entries where either is missing or empty. It
 * turns every remaining entry into a subscriber tagged PAGE_CREATE_COUPON on the cacheSB hub with
 * the pre-live delay. The object keeps no state, and each call returns a new mutable list.
 * SocketSubscriber equality includes the page, so the same key and type under two page names count
 * as distinct subscribers.
 */
package novi.norbevel.library.sportsbook

import com.google.gson.JsonArray
import com.google.gson.JsonElement

import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.pages.EditCouponPage
import novi.norbevel.library.sportsbook.utils.CommonUtils

object SocketPages {

    const val PAGE_PRE_LIVE = "Pre-Live-Page"
    const val PAGE_BETSLIP = "Bet-Slip"
    const val PAGE_EVENT = "Event-Page"
    const val PAGE_HORSE_EVENT = "Event-Horse-Page"
    const val FREE_BET_UPDATE_EVENT = "Free-Bet-Update"
    const val PAGE_LIVE = "Live-Page"
    const val USER_ACCOUNT = "User-ACCOUNT"
    const val PAGE_CREATE_COUPON = "Create_Coupon-Page"
    const val PAGE_USER_EVENT_BETS = "User-Open-Bets"
    const val PAGE_USER_BETS = "User-Open-Bets"

    /**
     * Only CouponMarketViewModel items in the page data are read, and items of other types are
     * ignored.
     */
    fun getSubscribers(page: EditCouponPage): MutableList<SocketSubscriber> {
        val subscribers = mutableListOf<SocketSubscriber>()
        page.getListOfData().forEach {
            if (it is CouponMarketViewModel) {
                val key = it.marketViewKey
                val value = it.marketViewType
                // The !! assertions below depend on these checks rejecting null.
                if (!CommonUtils.isEmptyOrNull(key) && !CommonUtils.isEmptyOrNull(value)) {
                    subscribers.add(
                        SocketSubscriber(
                            PAGE_CREATE_COUPON,
                            key!!,
                            value!!,
                            HubType.cacheSB,
                            delayTime = SocketTimer.PRELIVE_DELAY
                        )
                    )
                }
            }
        }
        return subscribers
    }

    fun getSubscribersCoupon(response: JsonElement): MutableList<SocketSubscriber> {
        val subscribers = mutableListOf<SocketSubscriber>()
        // The cast throws ClassCastException if the response is not a JSON array, and an element
        // that is not an object makes asJsonObject throw.
        val listOfData = response as JsonArray
        listOfData.forEach {
            val jsonObject = it?.asJsonObject
            val key = jsonObject?.get("marketViewKey")
            val value = jsonObject?.get("marketViewType")
            // The explicit null checks let key and value be used without assertions below, and
            // asString then reads each one as a string.
            if (key != null && value != null && !CommonUtils.isEmptyOrNull(key) && !CommonUtils.isEmptyOrNull(
                    value
                )
            ) {
                subscribers.add(
                    SocketSubscriber(
                        PAGE_CREATE_COUPON,
                        key.asString,
                        value.asString,
                        HubType.cacheSB,
                        delayTime = SocketTimer.PRELIVE_DELAY
                    )
                )
            }
        }
        return subscribers
    }

    /**
     * Wraps a single market view in a list that holds one subscriber, or no subscriber when the
     * key or type is missing, so callers can treat it like the bulk builders.
     */
    fun getSubscribersCoupon(response: CouponMarketViewModel): MutableList<SocketSubscriber> {
        val subscribers = mutableListOf<SocketSubscriber>()
        val key = response.marketViewKey
        val value = response.marketViewType
        if (key != null && value != null && !CommonUtils.isEmptyOrNull(key) && !CommonUtils.isEmptyOrNull(
                value
            )
        ) {
            subscribers.add(
                SocketSubscriber(
                    PAGE_CREATE_COUPON,
                    key,
                    value,
                    HubType.cacheSB,
                    delayTime = SocketTimer.PRELIVE_DELAY
                )
            )
        }
        return subscribers
    }

    fun getSubscriberCompetition(competitions: Array<CompetitionMarketViewModel?>): MutableList<SocketSubscriber> {
        val subscribers = mutableListOf<SocketSubscriber>()
        competitions.forEach {
            // isNullOrEmpty is true for a null item, so null array slots are skipped. Past this
            // check the item and both fields are non-null, which the !! assertions below depend
            // on.
            if (!it?.marketViewKey.isNullOrEmpty() && !it?.marketViewType.isNullOrEmpty()) {
                val socketSubscriber = SocketSubscriber(
                    PAGE_CREATE_COUPON,
                    it?.marketViewKey!!,
                    it.marketViewType!!,
                    HubType.cacheSB,
                    delayTime = SocketTimer.PRELIVE_DELAY
                )
                subscribers.add(socketSubscriber)
            }
        }
        return subscribers
    }
}
