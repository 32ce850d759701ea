package norbevel.novi.sportsbook.utils.delegates.markets

import novi.norbevel.library.sportsbook.response.models.MarketDisplaysResponse

/**
 * The returned function is applied to the market display response later, once it is available.
 */
interface MarketDisplayProvider {
    /**
     * Returns a generic display implementation based on the sportSysname that was given.
     */
    fun provideDisplay(sportSysname: String): ((MarketDisplaysResponse) -> GenericDisplayer?)
}
