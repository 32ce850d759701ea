package norbevel.novi.sportsbook.data_factories

import kotlin.Pair

class IfElseChain(
    private val conditions: Array<Pair<(Any?) -> Boolean, (Any?) -> Any?>>,
    private val elseAction: (Any?) -> Any?,
) : (Any?) -> Any? {
    // The first matching condition wins; a null result falls back to the else branch.
    override fun invoke(arg: Any?): Any? {
        // Conditions are tested in array order, so earlier pairs take priority.
        conditions.forEach { (test, action) ->
            if (test(arg)) return (action(arg) ?: elseAction(arg))
        }
        // Reached when no condition matches, including an empty array.
        return elseAction(arg)
    }
}
