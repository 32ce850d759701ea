package com.jallelor.sdk.capture

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SensorSampler {

    /**
     * Volatile so a value written from the IO dispatcher is seen by callers on other threads.
     */
    @Volatile private var pending: DeviceInfo? = null

    /**
     * <p>Records a sample unless one is already pending</p>
     */
    suspend fun recordSample(inVector: ShortArray) {
        // already recording
        if(pending != null) return

        // The SDK level is widened to Long to match the loadFeatures parameter.
        pending = withContext(Dispatchers.IO) { loadFeatures(Build.VERSION.SDK_INT.toLong()) }
    }

    /**
     * <p>Returns the pending [DeviceInfo], if any</p>
     */
    suspend fun loadFeatures(nanoFrom: Long): DeviceInfo? = withContext(Dispatchers.IO) {
        pending
    }
}
