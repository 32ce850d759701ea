/*
 * Rewrites a requested override configuration in place so that it matches the activity's base
 * context configuration, except for uiMode, which keeps the requested value.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference

class ApplyOverrideConfigDelegateImpl(
    activity: AppCompatActivity,
) : ApplyOverrideConfigDelegate {

    /**
     * Held weakly so the delegate does not keep the activity alive.
     */
    private val activityWeakRef = WeakReference(activity)

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // A null configuration is left untouched.
        overrideConfiguration?.let { configuration ->
            // Take over the base context configuration but keep the requested uiMode
            val uiMode = configuration.uiMode
            val activity = activityWeakRef.get()
            configuration.setTo(activity?.baseContext?.resources?.configuration)
            configuration.uiMode = uiMode
        }
    }
}
