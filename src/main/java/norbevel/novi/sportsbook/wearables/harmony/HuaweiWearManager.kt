/*
 * Takes messages meant for a Huawei watch and only logs their type through PrintLogger; the
 * payload is never read and nothing is sent from the device.
 */
package norbevel.novi.sportsbook.wearables.harmony

import android.app.Application
import com.velbetec.novilogger.managers.PrintLogger
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModel

/**
 * Hands app state (the logged-in user, live favourites, open bets) to a paired Huawei watch. The
 * build has no Huawei Wear Engine, so no watch is ever paired: each message is logged and dropped.
 */
class HuaweiWearManager(private val application: Application) {

    fun send(model: HuaweiMessageModel) {
        PrintLogger.simpleLog("HuaweiWearManager", "no paired watch, ${model.type} not sent")
    }
}
