/*
 * Map helpers for finding a key by value and transforming values in place.
 */
package norbevel.novi.sportsbook.utils.extensions

fun <T, K> Map<T, K>?.firstOrNull(where: (K?) -> Boolean): T? {
    this?.let{
        for (key in keys) {
            val value = get(key)
            if (where(value))
                return key
        }
    }
    return null
}

/**
 * Entries with null values are left untouched.
 */
inline fun <K, V> HashMap<K, V>.uniformToValue(transform: (V) -> V) {
    for(key in keys){
        get(key)?.let(transform)?.let{ value -> put(key, value)
        }
    }
}
