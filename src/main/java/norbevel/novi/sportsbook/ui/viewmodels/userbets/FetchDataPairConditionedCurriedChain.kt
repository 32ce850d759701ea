/*
 * Picks a result for a value from a list of predicate and function pairs, checked in list order.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

internal class FetchDataPairConditionedCurriedChain(
    private val conditions: List<Pair<(Any?) -> Boolean, (Any?) -> Any?>>
) : (Any?) -> Any? {
    override fun invoke(
        p1: Any?
    ): Any? {
        // The last matching condition wins; null if none matches.
        var result: Any? = null
        conditions.forEach { (predicate, curriedChain) ->
            if (predicate.invoke(p1))
                // Every matching function runs, not only the one whose value is returned.
                result = curriedChain.invoke(p1)
        }
        return result
    }
}
