/*
 * Returns the result of the first then-function whose condition holds, trying conditions in array
 * order. It falls back to elseFunction when no condition matches or the chosen result is null.
 */
package norbevel.novi.sportsbook.data_factories

class BetsCellTypeIfElseFunction(
    private val conditions: Array<Pair<Function1<Any?, Boolean>, Function1<Any?, Any?>>>,
    private val elseFunction: Function1<Any?, Any?>
) : Function1<Any?, Any?> {

    override operator fun invoke(input: Any?): Any? {
        conditions.forEach { (conditionFn, thenFn) ->
            if (conditionFn.invoke(input)) return thenFn.invoke(input) ?: elseFunction.invoke(input)
        }
        return elseFunction.invoke(input)
    }

}
