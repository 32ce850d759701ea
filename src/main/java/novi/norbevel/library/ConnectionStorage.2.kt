package novi.norbevel.library

/**
 * Element-wise equality in order; lists with the same elements in a different order are not equal.
 */
fun <T> List<T>.sameContentWith(collection: List<T>): Boolean {
    return size == collection.size && run {
        forEachIndexed { index, element -> if (element != collection[index]) return@run false }
        return@run true
    }
}

/**
 * Joins entries as key=value pairs separated by ";" with no spaces, e.g. a=1;b=2. An empty map
 * gives an empty string.
 */
internal fun Map<String, Any>.toCookieFormat(): String {
    return this.entries.joinToString(separator = ";") { "${it.key}=${it.value}" }
}
