/*
 * Base class that keeps the activity only through a weak reference and implements the conformer's
 * platform-facing members on it. After the activity is collected, starting an activity does
 * nothing, and packageName and dialogBuilder return null.
 */
package norbevel.novi.sportsbook.utils.delegates.permissions

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.utils.DialogBuilder
import java.lang.ref.WeakReference

abstract class PermissionDelegateActivity(
    activity: AppCompatActivity
) : PermissionsDelegateConformer {
    protected val activityWeakRef = WeakReference(activity)
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        activityWeakRef.get()?.startActivityForResult(intent, requestCode) ?: return
    }

    override val packageName: String?
        get() = activityWeakRef.get()?.packageName

    override val dialogBuilder: DialogBuilder?
        get() = activityWeakRef.get()?.let { DialogBuilder(it) }
}
