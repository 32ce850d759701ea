/*
 * Reports under "low_ram" whether the system marks the device as low-RAM; the property's only
 * source is CacheOption.Connected.
 */
package com.jallelor.sdk.properties

import android.app.ActivityManager
import android.content.Context
import com.jallelor.sdk.event.CacheOption
import org.json.JSONObject

internal class LowRamProperty(context: Context) : BatteryProperty("low_ram", setOf(CacheOption.Connected)) {
    /**
     * The cast fails if the service is missing.
     */
    private val activityManager: ActivityManager =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)

    /**
     * The manager is fetched once at construction, but isLowRamDevice is queried again on every
     * write.
     */
    override fun writeTo(jsonObject: JSONObject) {
        jsonObject.put(name, activityManager.isLowRamDevice)
    }
}
