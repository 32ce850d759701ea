/*
 * Handles the draw-over-other-apps permission. It reads the grant status from
 * Settings.canDrawOverlays and forwards the granted event to a callback the caller supplies. At
 * construction it registers itself as an observer of the activity's lifecycle. It holds no other
 * state beyond the weak activity reference from the base class.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

class OverlayPermissionDelegateActivity(
    activity: AppCompatActivity,
    private val onPermissionAskedCallback: () -> Unit,
    private val onPermissionGrantedCallback: () -> Unit,
    override val getStringDelegate: GetStringDelegate
) : PermissionDelegateActivity(activity), LifecycleObserver {
    override val permission = OverlayPermission()

    init {
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val act = activityWeakRef.get() ?: return
        // The result is not used here
        Settings.canDrawOverlays(act)
    }

    override fun isPermissionGranted(): Boolean {
        val act = activityWeakRef.get() ?: return false
        return Settings.canDrawOverlays(act)
    }

    override fun onPermissionGranted() {
        onPermissionGrantedCallback()
    }

    override fun onPermissionAsked() {
        // The inherited default does nothing, so the caller's callback runs after any base
        // behaviour.
        super.onPermissionAsked()
        onPermissionAskedCallback()
    }
}
