package norbevel.novi.sportsbook.data_factories

/**
 * Each action gets the original input, not an earlier action's output.
 */
internal class CreateOpenBetCellPairConditionedCurriedChain(
    private val conditions: List<Pair<(Any?) -> Boolean, (Any?) -> Any?>>
) : (Any?) -> Any? {
    override fun invoke(stuff: Any?): Any? {
        // When no condition matches, the result is null.
        var result: Any? = null

        // Every matching condition runs its action; the last match's result is returned
        conditions.forEach { (condition, action) ->
            val conditionResult = condition(stuff)
            if (conditionResult) {
                result = action(stuff)
            }
        }
        return result
    }
}
