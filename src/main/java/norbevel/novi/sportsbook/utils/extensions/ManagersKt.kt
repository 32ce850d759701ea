/*
 * Removes or dismisses a fragment found by tag.
 */
package norbevel.novi.sportsbook.utils.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * The transaction is returned uncommitted, so callers must commit it; an unknown tag yields an
 * empty transaction.
 */
fun FragmentManager.popIfExists(tag: String?) : FragmentTransaction {
    val transition = beginTransaction()
    findFragmentByTag(tag)?.let {
        if (it is DialogFragment) {
            it.safeDismiss()
        } else {
            transition.remove(it)
        }
    }
    return transition
}
