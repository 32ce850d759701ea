/*
 * Builds the event listener for a scan: a SensorRecorder stamped with the current time, a fresh
 * HistoryStack, and buffers sized from the config's pixel period and sample rate.
 */
package com.jallelor.sdk.factory

import com.jallelor.sdk.config2.EventListener
import com.jallelor.sdk.config2.HistoryStack
import com.jallelor.sdk.config2.ScanConfig
import com.jallelor.sdk.config2.SensorBuffers
import com.jallelor.sdk.config2.SensorRecorder
import com.jallelor.sdk.utils.RuntimeHelper

internal class ConfigFactory : ResultFactory {
    override fun createResult(scanConfig: ScanConfig): EventListener {
        // Each call constructs new objects, so no two listeners share buffers or history.
        return SensorRecorder(RuntimeHelper.currentTime(), SensorBuffers(scanConfig.pixelPeriod, scanConfig.sampleRate), HistoryStack())
    }
}
