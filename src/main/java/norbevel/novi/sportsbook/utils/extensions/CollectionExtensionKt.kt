/*
 * Generic Iterable, Collection and List helpers that filter, map, fold and look up elements,
 * returning null rather than throwing when a lookup finds nothing.
 */
package norbevel.novi.sportsbook.utils.extensions

/**
 * Elements that the transform maps to null are dropped, and with no transform the result is empty;
 * count() walks the receiver once before mapping.
 */
fun <T, R> Iterable<T>.compactMap(transform: ((T) -> R?)? = null): List<R> =
    mapNotNullTo(ArrayList<R>(this.count()), { transform?.invoke(it) })

/**
 * The action runs only where continueCondition is false, so the condition picks the elements to
 * skip.
 */
inline fun <T> Iterable<T>.foreachContinued(invokeItem: (T) -> Unit, continueCondition: (T) -> Boolean) {
    for (element in this) {
        if(!continueCondition(element))
            invokeItem(element)
    }
}

inline fun <T> Iterable<T>.foreachFollowCondition(invokeItem: (T) -> Unit, condition: (T) -> Boolean) {
        for (element in this) {
        if(condition(element))
            invokeItem(element)
    }
}

/**
 * The index counts skipped elements too: for [a, b, c] with b skipped, the action gets (0, a) and
 * (2, c).
 */
inline fun <T> Iterable<T>.foreachContinuedIndexed(invokeItem: (Int, T) -> Unit, continueCondition: (T) -> Boolean) {
    var index = 0
    for (element in this) {
        if (!continueCondition(element))
            invokeItem(index, element)
        index++
    }
}
fun <T, R> Iterable<T>.flattenCompactMap(transform: ((T) -> List<R>?)? = null): List<R> =
    flatMapTo(ArrayList<R>(), { transform?.invoke(it) ?: listOf() })

/**
 * Stops at the first match; null comes back both when nothing matches and when no transform is
 * given.
 */
inline fun <T, R> Iterable<T>.firstOrNullAndTransform(predicate: (T) -> Boolean, noinline transform: ((T) -> R)? = null): R? {
    for (element in this) {
        if (predicate(element)) {
            return transform?.invoke(element)
        }
    }
    return null
}

inline fun <S, T> Iterable<T>.reduceAt(initial: S, operation: (acc: S, T)-> S): S {
    var accumulator = initial
    for (element in this) {
        accumulator = operation(accumulator, element)
    }
    return accumulator
}

inline fun <S, T> Iterable<T>.reduceAtIndex(initial: S, operation: (index: Int, acc: S, T) -> S): S {
        // idx holds the accumulator, not a position.
        var idx = initial

        forEachIndexed { index, element ->
            idx = operation(index, idx, element)
        }
        return idx
    }

/**
 * Builds a mapper that gives null when the condition fails, so it can feed compactMap.
 */
inline fun <reified A, reified B> filterWithAndReturnType(noinline condition: (B) -> Boolean, noinline returnType: (B) -> A): (B) -> A? {
    return { if(condition(it)) returnType(it) else null }
}

inline fun <reified T> Collection<T>.plusFirst(element: T): List<T> {
    val result = ArrayList<T>(size + 1)
    result.add(element)
    result.addAll(this)
    return result
}

/**
 * Negates the predicate contains defined below.
 */
infix fun <T> Iterable<T>.notContains(condition: (T) -> Boolean) =
    !this.contains(condition)

// Returns the second element, or null if the list has fewer than two elements
fun <T> List<T>.secondOrNull(): T? {
    if (this.isEmpty()) {
        return null
    }
    if (this.size < 2) {
        return null
    }
    return this[1]
}


fun <T> List<T>.getIndexOrNull(index: Int): T? {
    if (this.isEmpty()) return null
    // A negative index or one past the end returns null.
    if (index < 0 || this.size < (index + 1)) return null
    return this[index]
}

fun <T> Iterable<T>.contains(condition: (T) -> Boolean): Boolean {
    // A matching null element returns false without checking later ones: [null, 1] with { true }
    // gives false.
    for (element in this) if (condition(element)) return element != null
    return false
}
