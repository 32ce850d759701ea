/*
 * Helpers that add to a ConcurrentLinkedQueue only when elements are absent, copy one
 * ConcurrentMap into another, and visit map values with a skip condition.
 */
package novi.norbevel.library.extensions

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentMap

fun <E> ConcurrentLinkedQueue<E>.addIfNotContains(element: E) {
    if(contains(element)) return
    add(element)
}

/**
 * Returns early only when every element of data is already queued; otherwise the whole list is
 * appended, including any elements already present.
 */
fun <E> ConcurrentLinkedQueue<E>.addAllIfNotContains(data: List<E>) {
    if(containsAll(data)) return
    addAll(data)
}

/**
 * Entries from map replace existing values under the same key.
 */
fun <K, V> ConcurrentMap<K, V>.add(map: ConcurrentMap<K, V>) {
    map.forEach { key, value ->
        this[key] = value
    }
}

inline fun <K, V> ConcurrentMap<K, V>.foreachContinued(invokeItem: (V) -> Unit, continueCondition: (V) -> Boolean) {
    entries.forEach {
        val key = it.key
        val value = it.value
        // As in the Iterable version, invokeItem runs only when continueCondition is false.
        if (!continueCondition(value))
            invokeItem(value)
    }
}
