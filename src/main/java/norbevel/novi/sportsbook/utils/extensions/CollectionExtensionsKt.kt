/*
 * Helpers that toggle membership or look up entries in maps, sets, collections and nullable-slot
 * ArrayLists, changing the receiver in place.
 */
package norbevel.novi.sportsbook.utils.extensions

/**
 * Gives the first key in iteration order whose value equals the argument, or null if there is
 * none.
 */
fun <T, E> Map<T, E>.getKey(value: E) : T? {
    forEach {
        (key, entryValue) -> if(value == entryValue) return key
    }
    return null
}

fun <T> MutableSet<T>.addOrRemove(item: T) {
    if (this.contains(item)) this.remove(item) else this.add(item)
}

fun <T> MutableCollection<T>.addIfNotContains(item: T) {
    if (!this.contains(item)) this.add(item)
}

/**
 * Removes only when every item is present; partial overlap adds all items.
 */
fun <T> MutableCollection<T>.addOrRemoveAll(items: Collection<T>) {
    if (this.containsAll(items)) this.removeAll(items) else this.addAll(items)
}

fun <T> MutableCollection<T>.addOrRemove(item: T) {
    if (this.contains(item))
        this.remove(item)
    else
        this.add(item)
}

fun <T> MutableCollection<T>.addOrRemoveReturn(item: T): Boolean {
    return if (this.contains(item)) {
        this.remove(item)
        return false
    } else {
        this.add(item)
        return true
    }
}

/**
 * With size 2 and index 4, slots 2 to 4 are filled with null and the item is stored at 4; an equal
 * item already at the index clears it to null.
 */
fun <T> ArrayList<T?>.addOrRemoveAtIndex(item: T?, index: Int) {
    if (this.size < index + 1) {
        // pad the list with nulls up to the requested index
        (this.size..index).forEach {
            this.add(it, null)
        }
        this[index] = item
    } else {
        if(this[index] == item)
            this[index] = null
        else
            this[index] = item
    }
}

fun <T> ArrayList<T?>.areAllNullOrEmpty() = !this.any { it != null }

fun <T> ArrayList<T?>.notNullCount() = this.filterNotNull().count()
