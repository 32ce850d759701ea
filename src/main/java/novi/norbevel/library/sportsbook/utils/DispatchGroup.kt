/*
 * Tracks pending work two independent ways, a count via enter()/leave() and a list of hash codes
 * via enter(hash)/leave(hash). It runs the notify callback, on the leaving thread and inside the
 * lock, whenever a leave empties its own tracker. A callback registered after that leave is not
 * run by it.
 */
package novi.norbevel.library.sportsbook.utils

class DispatchGroup {

    private var runnable: (() -> Unit)? = null

    private val joinedHashes: MutableList<Int> = mutableListOf()

    private val lock = Object()

    private var isThreadFree = true

    private var count: Int = 0
        set(value) {
            field = value
        }

    var numberOfJoins: Int
        get() = count
        set(value) {}

    fun enter(hashCode:Int) {
        synchronized(lock) {
            joinedHashes.add(hashCode)
        }
    }

    fun enter() {
        synchronized(lock) {
            count++
        }
    }

    fun leave(hashCode:Int) {

        synchronized(lock) {
            while (!isThreadFree)
                lock.wait()
            isThreadFree = false
            // Removes one occurrence, so a hash entered twice needs two leaves.
            joinedHashes.remove(hashCode)
            notifyHashedGroup()
        }
    }

    fun leave() {
        synchronized(lock) {
            while (!isThreadFree)
                lock.wait()
            isThreadFree = false
            count--
            notifyGroup()
        }
    }

    fun notify(r: () -> Unit) {
        runnable = r
    }

    private fun notifyGroup() {
        isThreadFree = true
        lock.notifyAll()

        // With two enter() calls, the first leave() leaves 1 and the second reaches 0 and runs the
        // callback.
        if (count <= 0) {
            runnable?.invoke()
        }
    }

    private fun notifyHashedGroup() {
        isThreadFree = true
        lock.notifyAll()

        if (joinedHashes.isEmpty()) {
            runnable?.invoke()
        }
    }
}
