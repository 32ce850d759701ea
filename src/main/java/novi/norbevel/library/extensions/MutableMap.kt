/*
 * Copies a map's values into a presized list in iteration order, discarding the keys.
 */
package novi.norbevel.library.extensions

fun <T,K> Map<T,K>.toMutableList() = mutableListWithCapacity<K>(this.size).apply {
    values.forEach { value ->
        add(value)
    }
}
