/*
 * Marking both methods operator lets implementations such as ReadWriteLock follow by in a var
 * declaration.
 */
package novi.norbevel.library.utils

import kotlin.reflect.KProperty

/**
 * Delegated property contract with read and write access.
 */
interface ReadWriteProperty<R,T> {
    operator fun getValue(thisRef: R, property: KProperty<*>): T
    operator fun setValue(thisRef: R, property: KProperty<*>, value: T)
}
