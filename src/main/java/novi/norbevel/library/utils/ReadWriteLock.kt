/*
 * Provides a lock-guarded property delegate in which many threads may read the value at once,
 * while a write holds the lock alone. CountDownTimer uses it for its tick count.
 */
package novi.norbevel.library.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import kotlin.reflect.KProperty

// Property delegate guarding its value with a read/write lock
class ReadWriteLock<T : Any?>(defaultValue: T? = null): ReadWriteProperty<Any?, T?> {

    private val lock = ReentrantReadWriteLock()
    private var cached: T? = defaultValue

    override fun getValue( thisRef: Any?, property: KProperty<*>): T? =
        lock.read { cached }


    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: T?
    ) = lock.write {
        cached = value
    }

    /**
     * Stores value and returns the previous one under a single write lock, so no other write can
     * land between the read and the store.
     */
    fun getSet(value: T?): T? = lock.write {
        cached.apply { cached = value }
    }

    fun isEmpty(): Boolean = lock.read {
        cached == null
    }

    override fun toString()  = lock.read {
        cached.toString()
    }
}
