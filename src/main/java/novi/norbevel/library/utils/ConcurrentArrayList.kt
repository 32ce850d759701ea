/*
 * Guards an ArrayList with a read-write lock: writers exclude everyone else, while reads may run
 * together.
 */
package novi.norbevel.library.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * A list shared between threads. Readers get a snapshot, so a caller may remove items while it
 * walks the list it was given.
 */
class ConcurrentArrayList<T> {
    private val lock = ReentrantReadWriteLock()
    private val list = ArrayList<T>()

    fun add(item: T) = lock.write { list.add(item) }

    /**
     * A null item is never removed and gives false; otherwise only the first equal item is
     * removed.
     */
    fun remove(item: T?): Boolean = lock.write { item != null && list.remove(item) }

    fun clear() = lock.write { list.clear() }

    /**
     * A bad index throws IndexOutOfBoundsException, as ArrayList does.
     */
    operator fun get(index: Int): T = lock.read { list[index] }

    fun getSize(): Int = lock.read { list.size }

    fun getList(): List<T> = lock.read { list.toList() }

    /**
     * The action runs on a copy outside the lock, so it may call add or remove without waiting on
     * a lock it already holds.
     */
    fun concurrentForeach(action: (T) -> Unit) = getList().forEach(action)
}
