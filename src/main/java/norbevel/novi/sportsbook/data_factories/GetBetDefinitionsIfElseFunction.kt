/*
 * Evaluates conditions in array order and returns the first match's then-result. When no condition
 * matches or that result is null, elseFunction's output is used.
 */
package norbevel.novi.sportsbook.data_factories

class GetBetDefinitionsIfElseFunction(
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
