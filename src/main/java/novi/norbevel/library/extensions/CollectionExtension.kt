/*
 * Generic helpers for iterables, arrays, lists and mutable collections: keyed maps, mapping that
 * drops nulls, filtered iteration, folds, position lookups and toggling membership. Most are
 * inline, so their lambdas run in the caller's scope, while optional transforms are noinline
 * because they are stored or null-checked. containedIn and notContains both rely on the
 * predicate-based contains defined at the end.
 */
package novi.norbevel.library.extensions

fun <T> mutableListWithCapacity(capacity: Int): MutableList<T> = ArrayList(capacity)

/**
 * When a key repeats, the later item overwrites the earlier one, so the last item per key is kept;
 * e.g. ["ab","ac"] keyed by first char gives {a=ac}.
 */
inline fun <K, T> Iterable<T>.toMutableMap(keyTransformation: (T) -> K): Map<K, T> {
    val destination = mutableMapOf<K, T>()
    forEach {
        destination[keyTransformation(it)] = it
    }
    return destination
}

inline fun <K, T> Array<T>.toMutableMap(keyTransformation: (T) -> K): Map<K, T> {
    val destination = mutableMapOf<K, T>()
    forEach {
        destination[keyTransformation(it)] = it
    }

    return destination
}

/**
 * count() walks the iterable once before the mapping pass to size the list. With no transform,
 * every result is null, so the list comes back empty.
 */
inline fun <T, R> Iterable<T>.compactMap(noinline transform: ((T) -> R?)? = null): List<R> {
    val destination = ArrayList<R>(count())
    forEach {
        val transformedItem = transform?.invoke(it)
        transformedItem?.let { destination.add(it) }
    }
    return destination
}

/**
 * invokeItem runs only for items whose continueCondition is false; a true result skips that item.
 */
inline fun <T> Iterable<T>.foreachContinued(invokeItem: (T) -> Unit, continueCondition: (T) -> Boolean) {
    forEach {
        if (!continueCondition(it))
        invokeItem(it)
    }
}

inline fun <T> Iterable<T>.foreachFollowCondition(invokeItem: (T) -> Unit, condition: (T) -> Boolean) {
    forEach {
        if (condition(it))
            invokeItem(it)
    }
}

/**
 * index advances for every item, skipped or not, so invokeItem gets the item's position in the
 * whole sequence.
 */
inline fun <T> Iterable<T>.foreachContinuedIndexed(invokeItem: (Int, T) -> Unit, continueCondition: (T) -> Boolean) {
    var index = 0
    forEach {
        if (!continueCondition(it))
            invokeItem(index, it)
        index++
    }
}

inline fun <T, R> Iterable<T>.flattenCompactMap(noinline transform: ((T) -> List<R>?)? = null): List<R> {
    val destination = mutableListOf<R>()
    forEach {
        val transformedItem = transform?.invoke(it)
        transformedItem?.let { destination.addAll(transformedItem) }
    }
    return destination
}

/**
 * Stops at the first match. A null result can mean no match, no transform given, or a transform
 * that returned null.
 */
inline fun <T, R> Iterable<T>.firstOrNullAndTransform(predicate: (T) -> Boolean, noinline transform: ((T) -> R)? = null): R? {
    forEach {
        if (predicate(it))
            return transform?.invoke(it)
    }
    return null
}

/**
 * Left fold starting from initial; an empty iterable returns initial unchanged.
 */
inline fun <S, T> Iterable<T>.reduceAt(initial: S, operation: (acc: S, T) -> S): S {
    var accumulator = initial
    forEach { element ->
        accumulator = operation(accumulator, element)
    }
    return accumulator
}

inline fun <S, T> Iterable<T>.reduceAtIndex(initial: S, operation: (index: Int, acc: S, T) -> S): S {
    var accumulator = initial
    forEachIndexed { index, element ->
        accumulator = operation(index, accumulator, element)
    }
    return accumulator
}

/**
 * The returned mapper gives null for items failing condition, which suits compactMap, where those
 * items are dropped.
 */
inline fun <A, B> filterWithAndReturnType(
    crossinline condition: (B) -> Boolean,
    crossinline returnType: (B) -> A
): (B) -> A? {
    return {
        if (condition(it)) returnType(it) else null
    }
}

fun <T> Collection<T>.plusFirst(element: T): List<T> {
    val result = ArrayList<T>(size + 1)
    result.add(element)
    result.addAll(this)
    return result
}

/**
 * True when at least one receiver element equals some element of other after transform is applied
 * to other's elements; an empty receiver gives false.
 */
fun <T> Iterable<T>.containedIn(
    other: Iterable<T>,
    transform: ((T) -> T)? = null
): Boolean {
    val contained: (T) -> Boolean = { thisIt ->
        other.contains {
            (if (transform != null) transform(it) else it) == thisIt
        }
    }
    return contains(contained)
}

fun <T> Iterable<T>.notContains(condition: (T) -> Boolean): Boolean {
    return !contains(condition)
}

fun <T> List<T>.secondOrNull(): T? {
    if(isEmpty())
        return null
    if(size < 2)
        return null

    return this[1]
}

/**
 * Expects a non-negative index; e.g. size 3 with index 3 fails the size check and returns null.
 */
fun <T> List<T>.getIndexOrNull(index: Int): T? {
    if(isEmpty())
        return null
    if(size < index + 1)
        return null

    return this[index]
}

/**
 * Toggles membership; if the item occurs more than once, remove takes out a single occurrence.
 */
fun <T> MutableCollection<T>.addOrRemove(item: T) {
    if(contains(item)) {
        remove(item)
    } else {
        add(item)
    }
}

// A matching element that is itself null counts as not found.
fun <T> Iterable<T>.contains(condition: (T) -> Boolean): Boolean {
    return firstOrNull(condition) != null
}
