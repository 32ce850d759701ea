/*
 * Shows toasts from string resources for a fragment that is held only weakly. Nothing is shown
 * once the fragment is gone or has no context. The last toast shown is kept so
 * cancelPreviousAndMakeText can cancel it before showing a new one.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import java.lang.ref.WeakReference

class ToastDelegateFragmentImpl(fragment: Fragment): ToastDelegate {
    private val fragmentWeakRef = WeakReference(fragment)
    private var toastMessage: Toast? = null

    override fun makeText(@StringRes resId: Int, duration: Int) {

        // check if Fragment is not destroyed then show messages
        fragmentWeakRef.get()?.context?.let{context->
            toastMessage = Toast.makeText(context,resId,duration)
            toastMessage?.show()
        }
    }

    override fun makeText(@StringRes resId: Int) {
        makeText(resId,Toast.LENGTH_SHORT)
    }

    /**
     * If the fragment has no context, the old toast is still cancelled, but no new one is shown.
     */
    override fun cancelPreviousAndMakeText(resId: Int) {
        // cancel current toast and show the new one
        toastMessage?.cancel()
        makeText(resId,Toast.LENGTH_SHORT)
    }
}
