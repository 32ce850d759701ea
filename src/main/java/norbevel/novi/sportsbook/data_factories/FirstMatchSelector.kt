package norbevel.novi.sportsbook.data_factories

public class FirstMatchSelector(
    private val conditions: Array<out Pair<(Any?) -> Boolean, (Any?) -> Any?>>,
    private val fallback: (Any?) -> Any?
) : (Any?) -> Any? {
    // Runs the action of the first matching condition; a null result or no match uses the fallback.
    override fun invoke(p1: Any?): Any? {
        // Conditions are tried in array order, so earlier entries win; an action returning null
        // also falls through to the fallback.
        return conditions.firstOrNull { (predicate, _) -> predicate(p1) }
            ?.let { (_, action) -> action(p1) } ?: fallback(p1)
    }
}
