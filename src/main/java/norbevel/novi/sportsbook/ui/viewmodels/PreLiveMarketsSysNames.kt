/*
 * Names the two pre-live market kinds: leagues and daily coupon.
 */
package norbevel.novi.sportsbook.ui.viewmodels

enum class PreLiveMarketsSysNames {
    LEAGUES, DAILY_COUPON
}
