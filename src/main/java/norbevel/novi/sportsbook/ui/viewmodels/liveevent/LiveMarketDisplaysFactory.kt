package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.controllers.markets.LiveMarketDisplaysController

/**
 * Constructs an instance of the market displays controller for the
 * [LiveEventPageViewModel]
 */
internal object LiveMarketDisplaysFactory : () -> LiveMarketDisplaysController {

    /**
     * Without a session or a country sys name, the controller is created with "MX".
     */
    override fun invoke() = LiveMarketDisplaysController(
        NoviAccountStorage.shared.userSession?.countrySysName ?: "MX"
    )

}
