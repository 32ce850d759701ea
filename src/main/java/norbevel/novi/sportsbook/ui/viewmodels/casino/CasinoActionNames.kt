/*
 * Action-name strings that banner actions are matched against. CasinoAppViewModel.onAction
 * compares BannerActionsValues.actionName with these values to pick a route.
 */
package norbevel.novi.sportsbook.ui.viewmodels.casino

enum class CasinoActionNames(val value: String) {
    Casino("casino"),
    CasinoCategory("casino_category"),
    CasinoPage("casino_page"),
    CasinoGame("casino_game"),
    Register("register"),
    Deposit("deposit"),
    LiveCasinoCategory("live_casino_category"),
    NoviladiesCategory("noviladies_category"),
    SkillzCategory("skillz_category"),
    CasinoShortTerms("casino_short_term"),
    CasinoInfo("info"),
    LuckyGame("lucky_game"),
    CasinoDailyOffers("daily_offers"),
    Novileague("novileague"),
    NoviBattles("novibattles"),
    CasinoLoyalty("casino_loyalty")
}
