package norbevel.novi.sportsbook.utils.delegates.markets

import android.content.Context
import java.lang.ref.WeakReference
import novi.norbevel.library.sportsbook.response.models.MarketDisplaysResponse

/**
 * Abstraction for providing a generic display function to a class that need specific markets with a certain Sportsbook.
 * @property hashMap HashMap<String, DisplayMarketModel>
 */
sealed class GenericDisplayer {
    /**
     * Keyed by market sysname; filled by createDisplayer.
     */
    abstract var hashMap: HashMap<String, DisplayMarketModel>?

    abstract fun createDisplayer(sportSysname: String): (MarketDisplaysResponse?) -> Unit

    /**
     * Returns a lookup that turns raw market values into two integers plus the matching display
     * model, or null when none fits.
     */
    abstract fun provideDataForDisplay(marketSysname: String): (HashMap<String, Any>?) -> Triple<Int?, Int?, DisplayMarketModel>?

    abstract fun returnDisplay(txtWrapper: WeakReference<Context>): (Triple<Int?, Int?, DisplayMarketModel>?) -> String?

}
