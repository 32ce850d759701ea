/*
 * Lists the kinds of banner item, each paired with the string it has in data. The entry names and
 * these strings often differ, so code that matches incoming text must compare it with value.
 */
package novi.norbevel.library.sportsbook.response

enum class BannerItemType(val value: String) {
    BetRadio("betradio"),
    NoviLeague("novileague"),
    Offers("sb_offers"),
    Casino("casino"),
    CasinoPage("casino_page"),
    LiveCasino("live-casino"),
    NoviLadies("novi-ladies"),
    Virtual("virtuals"),
    CasinoOffers("casino_offers"),
    Noviboard("noviboard"),
    /**
     * These three entries have lower-case names, and code must refer to them by these exact names.
     */
    prelive("prelive"),
    shortTermSB("sb_short_term"),
    live( "live-betting"),
    InternalLink("internal_link"),
    ExternalLink("external_link"),
    GiftWheel("giftwheel"),
    Register("register"),
    Deposit("deposit"),
    Event("event"),
    Coupon("coupon"),
    Sportsbook_Relative("sportsbook_relative_link"),
    Casino_Relative("casino_relative_link"),
    Info("info"),
    Poker("poker"),
    BetRequest("bet_request"),
    FlashBets("kero_flash_bets"),
    Loyalty("sports-loyalty"),
    Novibracket("novibracket"),
    CasinoLoyalty("casino_loyalty"),

}
