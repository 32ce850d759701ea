package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import norbevel.novi.sportsbook.utils.delegates.markets.MarketDisplayImpl

/**
 * Create an instance of the MarketDisplayImpl class
 *
 */
internal object MarketDisplayFactory : () -> MarketDisplayImpl {
    /**
     * @return a new MarketDisplayImpl
     */
    override fun invoke() = MarketDisplayImpl()
}
