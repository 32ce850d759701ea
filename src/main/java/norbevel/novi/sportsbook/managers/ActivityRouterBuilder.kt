/*
 * Collects launch options (stack clearing, a request code and extras) and then starts a target
 * activity from the wrapped activity. Each setter changes a field and returns the builder so calls
 * chain. startIntent must come last because it reads all of that state when it runs. The launch
 * happens only while the host is neither finishing nor destroyed and
 * ActivityRouter.hasInternetConnection is true; otherwise the call does nothing.
 */
package norbevel.novi.sportsbook.managers

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.utils.extensions.putEnum

internal class ActivityRouterBuilder(private val activity: FragmentActivity) {
    // Int.MIN_VALUE means no request code was set
    private var requestCode = Int.MIN_VALUE
    private var clearStack = false
    /**
     * One Bundle serves the builder's whole life. A repeated key overwrites the earlier value, and
     * a second startIntent sends the same extras again.
     */
    private val bundle = Bundle()

    fun clearStack(): ActivityRouterBuilder {
        clearStack = true
        return this
    }

    fun addRequestCode(requestCodeValue: Int): ActivityRouterBuilder {
        requestCode = requestCodeValue
        return this
    }

    fun addBundle(key: String, value: Int): ActivityRouterBuilder {
        bundle.putInt(key, value)
        return this
    }

    fun addBundle(key: String, value: String): ActivityRouterBuilder {
        bundle.putString(key, value)
        return this
    }

    fun addBundle(key: String, value: Enum<*>): ActivityRouterBuilder {
        bundle.putEnum(key, value)
        return this
    }

    fun addBundle(key: String, value: Boolean): ActivityRouterBuilder {
        bundle.putBoolean(key, value)
        return this
    }

    fun addBundle(key: String, value: Parcelable): ActivityRouterBuilder {
        bundle.putParcelable(key, value)
        return this
    }

    fun <T : FragmentActivity> startIntent(
        className: Class<T>,
        action: String? = null
    ) {
        if (!activity.isFinishing && !activity.isDestroyed && ActivityRouter.hasInternetConnection.get()) {
            val intent = Intent(activity, className)
            intent.putExtras(bundle)
            if (clearStack) {
                // Assigning flags replaces any flags already on the intent rather than adding to
                // them.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            action?.let { intent.action = it }
            // Because Int.MIN_VALUE marks an unset request code, that value itself can never reach
            // startActivityForResult.
            if (requestCode == Int.MIN_VALUE) {
                activity.startActivity(intent)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }
            // The host closes itself only when its own launching intent carries
            // "ActivityRouter.EXTRA_FINISH_PREVIOUS" set to true and the target is a different
            // class from the host.
            val intentTemp: Intent? = activity.intent
            if (intentTemp != null && intentTemp.getBooleanExtra(
                    "ActivityRouter.EXTRA_FINISH_PREVIOUS",
                    false
                ) && activity.javaClass != className
            ) {
                activity.finish()
            }
        }
    }
}
