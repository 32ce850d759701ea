/*
 * Reads market display data from a bundled raw JSON resource with Gson; writes are ignored and an
 * update is always reported as due.
 */
package norbevel.novi.sportsbook.storage.market_display

import android.app.Application
import norbevel.novi.sportsbook.R
import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream
import novi.norbevel.library.sportsbook.response.models.MarketDisplaysResponse

open class MarketDisplayRepoDBImpl(private val app: Application) : MarketDisplayRepoConformer {

    override fun getData(): MarketDisplaysResponse? {
        val jsonString: String
        try {
            val inputStream: InputStream =
                app.resources.openRawResource(R.raw.current_score_local_data)
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer, 0, size)
            jsonString = String(buffer, Charsets.UTF_8)

            return Gson().fromJson(jsonString, MarketDisplaysResponse::class.java)
        } catch (e: IOException) {

        }
        // Reached only when opening or reading the resource throws IOException, so callers then
        // get null.
        return null
    }

    /**
     * Keeps nothing, so a later getData still returns the resource contents.
     */
    override fun setData(marketDisplayResponse: MarketDisplaysResponse?) {

    }

    override fun shouldUpdateData(): Boolean {
        return true
    }
}
