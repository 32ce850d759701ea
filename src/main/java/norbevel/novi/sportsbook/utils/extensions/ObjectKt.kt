package norbevel.novi.sportsbook.utils.extensions

import java.lang.ref.WeakReference

/**
 * The reference does not keep the receiver from being collected.
 */
inline fun <T : Any?> T.weakSelf() = WeakReference<T>(this)
