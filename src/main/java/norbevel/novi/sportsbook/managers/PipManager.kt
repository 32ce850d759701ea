/*
 * Holds weak references to picture-in-picture activities and a game sysname.
 * finishCurrentPipActivity ends that task, then clears the current reference and sysname but
 * leaves expandedPipInBackGround.
 */
package norbevel.novi.sportsbook.managers

import android.app.Activity
import java.lang.ref.WeakReference

object PipManager {
    var currentPiPActivity : WeakReference<Activity>? = null
    var expandedPipInBackGround : WeakReference<Activity>? = null
    var pipGameSysName: String? = null

    fun finishCurrentPipActivity() {
        currentPiPActivity?.get()?.finishAndRemoveTask()
        clearPipLocalData()
    }

    fun clearPipLocalData() {
        currentPiPActivity = null
        pipGameSysName = null
    }
}
