package norbevel.novi.sportsbook.utils.delegates

import android.app.Activity
import android.widget.Toast

import androidx.annotation.StringRes

import java.lang.ref.WeakReference

/**
 * Holds the activity weakly, so a pending toast call does not keep a finished activity alive.
 */
class ToastDelegateActivityImpl(activity: Activity): ToastDelegate {
    private val activityWeakRef = WeakReference<Activity>(activity)
    private var toastMessage: Toast? = null

    override fun makeText(@StringRes resId: Int, duration: Int) {

        // check if activity is not destroyed then show messages
        activityWeakRef.get()?.let {
            // Only the latest toast is kept, so cancelPreviousAndMakeText can cancel just that
            // one.
            toastMessage = Toast.makeText(it,resId,duration)
            toastMessage?.show()
        }
    }

    override fun makeText(@StringRes resId: Int) {
        makeText(resId,Toast.LENGTH_SHORT)
    }

    /**
     * Always shows the new toast with a short duration.
     */
    override fun cancelPreviousAndMakeText(resId: Int) {
        // cancel current toast and show the new one
        toastMessage?.cancel()
        makeText(resId,Toast.LENGTH_SHORT)
    }
}
