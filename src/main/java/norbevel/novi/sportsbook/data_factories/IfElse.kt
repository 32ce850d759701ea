package norbevel.novi.sportsbook.data_factories

/*
 * Typed entry points of IfElseChain: the first pair whose condition holds runs its action; with no
 * match (or a null action result) the else action runs.
 */
@Suppress("UNCHECKED_CAST")
private fun <T, R> chainOf(conditions: Array<out Pair<(T) -> Boolean, (T) -> R>>, elseAction: (T) -> R): (T) -> R =
    IfElseChain(
        conditions as Array<Pair<(Any?) -> Boolean, (Any?) -> Any?>>,
        elseAction as (Any?) -> Any?
    ) as (T) -> R

/** No else action: an input that matches no condition is handed on unchanged. */
fun <T> ifElse(vararg conditions: Pair<(T) -> Boolean, (T) -> T?>): (T) -> T =
    { input -> conditions.firstOrNull { it.first(input) }?.second?.invoke(input) ?: input }

fun <T, R> ifElse(vararg conditions: Pair<(T) -> Boolean, (T) -> R>, elseResult: (T) -> R): (T) -> R =
    chainOf(conditions, elseResult)

@JvmName("arrayIfElse")
fun <T, R> Array<out Pair<(T) -> Boolean, (T) -> R>>.ifElse(elseAction: (T) -> R): (T) -> R =
    chainOf(this, elseAction)
