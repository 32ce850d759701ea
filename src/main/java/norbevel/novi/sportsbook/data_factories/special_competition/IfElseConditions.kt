package norbevel.novi.sportsbook.data_factories.special_competition

/**
 * Conditions are checked in declaration order and only the first match runs, so order decides
 * priority.
 */
class IfElseConditions<T>(private vararg val conditions: Pair<(T) -> Boolean, (T) -> Any?>): (T) -> Any? {
    // Runs the action of the first matching condition; falls back to the input
    // when nothing matches or the action yields null.
    override fun invoke(p1: T): Any? =
        conditions.firstOrNull { pair -> pair.first(p1) }
            ?.second
            ?.invoke(p1) ?: p1
}
