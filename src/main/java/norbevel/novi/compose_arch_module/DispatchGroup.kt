/*
 * Tracks outstanding work and runs one stored callback when it drains, using two independent
 * counts: a plain counter through enter()/leave(), or a list of hash codes through
 * enter(Int)/leave(Int). Each leave checks only its own count, and the callback runs on the
 * leaving thread while the lock is held.
 */
package norbevel.novi.compose_arch_module

class DispatchGroup {


    // Join count is managed only through enter()/leave(); assignments are ignored.
    var numberOfJoins: Int
        get() = count
        set(value) {}
    private var joinedHashes: MutableList<Int> = mutableListOf()
    private var runnable: (() -> Unit)? = null
    private val lock = Object()
    private var isThreadFree = true
    private var count = 0

    fun enter(hashCode: Int) {
        synchronized(lock) {
            joinedHashes.add(hashCode)
        }
    }

    fun enter() {
        synchronized(lock) {
            count++
        }
    }

    @Throws(InterruptedException::class)
    fun leave(hashCode: Int) {
        synchronized(lock)
        {
            while (!isThreadFree) {
                lock.wait()
            }
            isThreadFree = false
            // remove drops only the first matching hash, so a hash entered twice needs two leave
            // calls before the list can empty.
            joinedHashes.remove(hashCode)
            notifyHashedGroup()
        }
    }

    @Throws(InterruptedException::class)
    fun leave() {
        synchronized(lock)
        {
            while (!isThreadFree) {
                lock.wait()
            }
            isThreadFree = false
            count--
            notifyGroup()
        }
    }

    fun notify(r : () -> Unit) {
        this.runnable = r
    }

    private fun notifyGroup() {
        isThreadFree = true
        lock.notifyAll()
        // Fires on every leave() that ends at zero or below: enter() twice then leave() twice runs
        // it once, and a third leave() runs it again.
        if(count <= 0){
            runnable?.invoke()
        }
    }

    private fun notifyHashedGroup() {
        isThreadFree = true
        lock.notifyAll()
        if(joinedHashes.isEmpty()){
            runnable?.invoke()
        }
    }
}
