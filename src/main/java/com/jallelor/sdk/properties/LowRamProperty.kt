package com.jallelor.sdk.properties

import android.app.ActivityManager
import android.content.Context
import com.jallelor.sdk.event.CacheOption
import org.json.JSONObject

/**
 * Reported only for the Connected cache option, unlike the other properties, which default to all
 * options.
 */
internal class LowRamProperty(context: Context) : BatteryProperty("low_ram", setOf(CacheOption.Connected)) {
    /**
     * "activity" is the value of Context.ACTIVITY_SERVICE; the cast fails if the service is
     * missing.
     */
    private val activityManager: ActivityManager =
        (context.getSystemService("activity") as ActivityManager)

    override fun writeTo(jsonObject: JSONObject) {
        jsonObject.put(name, activityManager.isLowRamDevice)
    }
}
