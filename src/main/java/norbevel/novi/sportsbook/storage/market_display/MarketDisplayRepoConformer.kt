package norbevel.novi.sportsbook.storage.market_display

import novi.norbevel.library.sportsbook.response.models.MarketDisplaysResponse

/**
 * Storage contract for market display data, used by a file-backed source and an in-memory cache on
 * top of it.
 */
interface MarketDisplayRepoConformer {
    /**
     * Retrieves all the data from the resource.
     */
    fun getData(): MarketDisplaysResponse?

    /**
     * Pushes the new data into the resource,
     * this will invalidate the existing data.
     */
    fun setData(marketDisplayResponse: MarketDisplaysResponse?)

    /**
     * Whether the data should be fetched again.
     */
    fun shouldUpdateData(): Boolean
}
