/*
 * Caches the market display response in memory on top of the raw-resource base class: the first
 * read loads from the base, and each write goes to the base, then is cached and timestamped.
 */
package norbevel.novi.sportsbook.storage.market_display

import android.app.Application
import novi.norbevel.library.sportsbook.response.models.MarketDisplaysResponse

class MarketDisplayRepoCacheImpl(app: Application) : MarketDisplayRepoDBImpl(app),
    MarketDisplayRepoConformer {

    private var response: MarketDisplaysResponse? = null
    private var time: Long? = null
    // three hours in milliseconds
    private val intervalTimeUpdate = 60 * 1000 * 60 * 3

    override fun getData(): MarketDisplaysResponse? {
        if (response == null) {
            response = super.getData()
        }
        return response
    }

    override fun setData(marketDisplayResponse: MarketDisplaysResponse?) {
        super.setData(marketDisplayResponse)
        response = marketDisplayResponse
        // Only writes stamp the time, so data loaded by getData alone still reports that an update
        // is due.
        time = System.currentTimeMillis()
    }

    override fun shouldUpdateData(): Boolean {
        return if (time == null) true
        else {
            if (response == null) true
            else {
                // For example, if data was written at t, a refresh is due once more than
                // 10,800,000 ms have passed.
                if (System.currentTimeMillis() - (time
                        ?: 0L) > intervalTimeUpdate
                ) true
                else false
            }
        }
    }
}
