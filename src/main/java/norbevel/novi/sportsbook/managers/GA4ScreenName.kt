/*
 * Values sent as the screen_name parameter; the texts differ in case and spacing, e.g.
 * "live-casino" and "Live Betting", and reports see them exactly so.
 */
package norbevel.novi.sportsbook.managers

enum class GA4ScreenName(val text: String) {
    Sportsbook("Sportsbook"),
    Casino("Casino"),
    Account("Account"),
    Live("Live"),
    NoviLadies("noviladies"),
    LiveCasino("live-casino"),
    SkillzGames("skillzgames"),
    PreLive("Prelive"),
    Deposit("Deposit"),
    LiveBetting("Live Betting"),
    SportsPromotions("Sports-Promotions"),
    CasinoPromotions("Casino-Promotions"),
    Coupon("Coupon"),
    Registration("Registration"),
    KYC_Verification("KYC Verification")
}
