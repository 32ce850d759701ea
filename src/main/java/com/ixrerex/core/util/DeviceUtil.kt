/*
 * Reads the app's debuggable flag and the night-mode bits of the current configuration; one shared
 * instance is exposed as a field and a getter.
 */
package com.ixrerex.core.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration

/** Facts about the device and the app the SDK runs in. */
class DeviceUtil {
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    fun isDarkModeActive(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

@JvmField
val deviceUtil = DeviceUtil()

fun getDeviceUtil(): DeviceUtil = deviceUtil
