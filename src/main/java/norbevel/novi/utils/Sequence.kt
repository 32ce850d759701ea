/*
 * Helpers that take or map a sequence's leading elements by count, visit a prefix, map until the
 * first non-null result, or filter on text conditionally.
 */
package norbevel.novi.utils

fun <T> mutableListWithCapacity(capacity: Int): MutableList<T> =
    ArrayList<T>(capacity)

/**
 * Index 2 on a,b,c gives [a,b]; a null or non-positive index gives null, and a shorter sequence
 * makes elementAt throw.
 */
fun <T> Sequence<T>.previousUntil(index: Int?): List<T>? {
    if (index == null) return null
    if (0 >= index) return null
    val out = ArrayList<T>()
    for (i in 0..index - 1) {
        out.add(this.elementAt(i))
    }
    return out
}

fun <T, K> Sequence<T>.mapUntil(index: Int?, transformation: (value: T) -> K): List<K>? {
    if (index == null) return null
    if (0 >= index) return null
    val out = ArrayList<K>()
    for (i in 0..index - 1) {
        out.add(transformation(this.elementAt(i)))
    }
    return out
}

/**
 * Returns the first non-null result with its zero-based position; throws on a null receiver or
 * all-null results.
 */
fun <T, K> Sequence<T>?.tryMapUntilFirstSuccess(transformation: (value: T) -> K?): Pair<K, Int> {
    if (this == null) throw Exception("No items")
    var index = 0
    for (it in this) {
        when (val res = transformation(it)) {
            null -> index += 1
            else -> return Pair(res, index)
        }
    }
    throw Exception("No item can tranformed")
}

fun <T> Sequence<T>.forEachUntilIndex(index: Int, action: (T) -> Unit) {
    for (i in 0..index - 1) {
        // Stops at the sequence's end or a null element, where elementAtOrNull yields null.
        this.elementAtOrNull(i)?.apply(action) ?: break
    }
}

/**
 * Keeps items where either extracted string (null as empty) passes filterAction with filterText;
 * without shouldFilter or text, returns this unchanged.
 */
fun <T> Sequence<T>.filterIf(
    shouldFilter: Boolean,
    filterAction: (input: Pair<String, String>) -> Boolean,
    filterFirst: (input: T) -> String?,
    filterSecond: (input: T) -> String?,
    filterText: String?
) = if (shouldFilter && !filterText.isNullOrEmpty()) {
    filter {
        filterAction(
            Pair(
                (filterFirst(it) ?: ""), filterText
            )
        ) || filterAction(Pair((filterSecond(it) ?: ""), filterText))
    }
} else this

fun <T, K> Sequence<T>.mapIndexedUntil(
    index: Int?,
    transformation: (index: Int, value: T) -> K
): List<K>? {
    if (index == null) return null
    if (0 >= index) return null
    val out = ArrayList<K>(index - 1)
    for (i in 0..index - 1) {
        out.add(transformation(i, this.elementAt(i)))
    }
    return out
}
