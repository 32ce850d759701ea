package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

// Unwraps base contexts up to a fixed depth until a FragmentActivity is found
fun Context.fragmentActivity(): FragmentActivity? {
    var context: Context = this
    var depth = 20
    // The pre-decrement allows at most 19 unwrapping steps; a context that is not a ContextWrapper
    // stops the loop early.
    while (--depth > 0 && context !is FragmentActivity) {
        context = (context as? ContextWrapper)?.baseContext ?: break
    }
    return context as? FragmentActivity
}

// Unwraps base contexts up to a fixed depth until a LifecycleOwner is found
fun Context.lifecycleOwner(): LifecycleOwner? {
    var context: Context = this
    var depth = 20
    // The post-decrement allows up to 20 unwrapping steps, one more than fragmentActivity.
    while (depth-- > 0 && context !is LifecycleOwner) {
        context = (context as? ContextWrapper)?.baseContext ?: break
    }
    return context as? LifecycleOwner
}

fun DialogFragment.safeDismiss() {
    // Dismissal waits until the dialog is resumed and tolerates an already saved state; it never
    // runs if the lifecycle is destroyed first.
    lifecycleScope.launchWhenResumed { this@safeDismiss.dismissAllowingStateLoss() }
}

@JvmName("safeDismissDialog")
fun safeDismiss(dialog: DialogFragment) = dialog.safeDismiss()
