package norbevel.novi.sportsbook.ui.viewmodels.userbets

/**
 * Conditions run in list order; returns null when nothing matches.
 */
private class PairConditionedChain(
    private val conditions: List<Pair<(Any?) -> Boolean, (Any?) -> Any?>>
) : (Any?) -> Any? {

    // Every matching condition is evaluated; the last match determines the result.
    override fun invoke(value: Any?): Any? {
        var data: Any? = null
        conditions.forEach { (case, calc) ->
            if (case(value)) {
                data = calc(value)
            }
        }
        return data
    }
}
