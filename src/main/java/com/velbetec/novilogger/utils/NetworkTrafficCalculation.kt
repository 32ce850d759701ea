/*
 * Measures how many bytes the app's UID has received and sent since an instance was created. init
 * records the starting TrafficStats counters, and each calculateData call subtracts them from
 * fresh readings.
 */
package com.velbetec.novilogger.utils

import android.net.TrafficStats
import com.velbetec.novilogger.NoviLogger
import com.velbetec.novilogger.managers.PrintLogger

internal class NetworkTrafficCalculation {

    private var startRxBytes: Long = 0
    private var startTxBytes: Long = 0

    init {
        startRxBytes = TrafficStats.getUidRxBytes(NoviLogger.shared.appId)
        startTxBytes = TrafficStats.getUidTxBytes(NoviLogger.shared.appId)
        if (startRxBytes.toInt() == TrafficStats.UNSUPPORTED || startTxBytes.toInt() == TrafficStats.UNSUPPORTED) {
            PrintLogger.simpleLog("NetworkTrafficCalculation", "Your device doesn't support traffic monitor")
        }
    }

    fun calculateData(): Float{
        val endRxBytes: Long = TrafficStats.getUidRxBytes(NoviLogger.shared.appId)
        val endTxBytes: Long = TrafficStats.getUidTxBytes(NoviLogger.shared.appId)
        // The sum of both deltas is divided by 1048576 to give mebibytes, so 524288 bytes received
        // plus 524288 bytes sent yields 1.0.
        return (endRxBytes - startRxBytes + (endTxBytes - startTxBytes)).toFloat() / 1048576
    }

}
