/*
 * Runs the action of the first condition that accepts the argument, and returns null when none
 * matches or the list is empty.
 */
package norbevel.novi.sportsbook.activities

class FirstMatchingPairCondition<T, R>(private val conditions: List<Pair<(T) -> Boolean, (T) -> R>>) : (T) -> R? {
    override operator fun invoke(argument: T): R? {
        return conditions
            .firstOrNull { it.first.invoke(argument) }
            ?.second
            ?.invoke(argument)
    }
}
