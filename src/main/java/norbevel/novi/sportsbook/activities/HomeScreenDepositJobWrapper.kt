/*
 * Logs a GA4 deposit_click event marked as coming from a pop-up, runs the screen's deposit
 * callback, then opens the configured deposit page in a web view.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import novi.norbevel.library.account.NoviAccountStorage

internal class HomeScreenDepositJobWrapper(
    private val screen: HomeScreen
) : () -> Unit {
    override fun invoke() = with(screen) {
        ga4Analytics.trackGA4Event(
            GA4EventName.deposit_click,
            screenName = GA4ScreenName.SportsPromotions,
            extraParameters = mapOf("deposit_click_from" to "PopUp")
        )
        ga4DepositClick.invoke()
        // Null if the configuration or its accountPages is missing, and the null is passed on as
        // it is.
        val deposit = NoviAccountStorage.shared.configuration?.accountPages?.deposit
        ActivityRouter.gotoWebViewScreen(screen, deposit, false, false)
    }
}
