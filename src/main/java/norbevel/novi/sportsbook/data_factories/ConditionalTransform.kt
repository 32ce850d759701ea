/*
 * Runs the action of the first pair whose condition accepts the list and returns that action's
 * result, or returns the list itself when no condition matches.
 */
package norbevel.novi.sportsbook.data_factories

class ConditionalTransform(private val conditions: Array<Pair<(List<Any>) -> Boolean, (MutableList<Any>) -> Any>>): (MutableList<Any>) -> Any {
    override fun invoke(list: MutableList<Any>): Any {
        // Pairs are tried in array order, and once one matches, later conditions are not
        // evaluated.
        return conditions.firstNotNullOfOrNull { (condition, action) ->
            if (condition(list))
                action(list)
            else null
        } ?: list
    }
}
