/*
 * Fetches the CDN preload configuration through the preloader's loader, installing a rate-limit
 * listener first, and maps each JSON array entry through JsonModelMapper into ModelFactory values.
 */
package ixrerex.core

import com.ixrerex.commons.log.Log
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONException

class CdnPreloadConfigLoader(
    private val preloader: CdnModelLoader
) {
    suspend fun CoroutineScope.load(): List<ModelFactory>? {
        // Fetch CDN configuration
        preloader.loader.setListener(RateLimitAdapter(preloader))
        val content = preloader.loader.startSync()
        // A failed download returns null rather than an empty list.
        if (content == null) {
            Log.w(
                "CDNModelPreloader",
                "Problem loading preload configuration for version ${CdnVersions.version()}. " +
                    "Please ensure the file exists!"
            )
            return null
        }

        // Parse configuration
        val jsonArray = try {
            JSONArray(String(content))
        } catch (e: JSONException) {
            // Malformed JSON counts as an empty configuration, so the result is an empty list, not
            // null.
            JSONArray()
        }

        // Map configuration
        return jsonArray.mapNonNull(JsonModelMapper)
    }
}
