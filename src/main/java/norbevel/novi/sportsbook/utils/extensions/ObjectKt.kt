package norbevel.novi.sportsbook.utils.extensions

import java.lang.ref.WeakReference
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * The reference does not keep the receiver from being collected.
 */
inline fun <T : Any?> T.weakSelf() = WeakReference<T>(this)

@OptIn(ExperimentalContracts::class)
fun Any?.isNull(): Boolean {
    contract { returns(false) implies (this@isNull != null) }
    return this == null
}

@OptIn(ExperimentalContracts::class)
fun Any?.notNull(): Boolean {
    contract { returns(true) implies (this@notNull != null) }
    return this != null
}

/**
 * Runs [block] on a non-null receiver, given as both receiver and argument; null gives null.
 */
inline fun <T : Any, R> T?.notNull(block: T.(T) -> R): R? = if (this != null) block(this, this) else null

/**
 * The receiver when it is not null; otherwise [action], which has to leave (return or throw).
 */
inline fun <T : Any> T?.ifNull(action: () -> Nothing): T = this ?: action()
