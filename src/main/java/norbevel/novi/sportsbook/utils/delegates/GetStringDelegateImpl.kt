/*
 * Resolves string resources through a weakly held Context, returning null if no context was given
 * or once it has been collected.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.content.Context
import java.lang.ref.WeakReference

class GetStringDelegateImpl(context: Context?) : GetStringDelegate {

    private val contextWeakRef : WeakReference<Context?> = WeakReference(context)

    override fun getString(resId: Int): String? = contextWeakRef.get()?.getString(resId)
}
