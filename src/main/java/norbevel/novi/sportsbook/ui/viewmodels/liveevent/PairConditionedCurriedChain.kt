/*
 * Tests every condition against the value and returns the result of the last pair whose condition
 * held, or null when none match.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

private class PairConditionedCurriedChain(private val conditions:List<Pair<(Any?)-> Any?,(Any?)-> Any?>>):(Any?)-> Any?{
    override operator fun invoke(value:Any?):Any?{
        var result: Any? = null

        conditions.forEach{ pair->
            val (cond, thisFunc) = pair
            // A condition that returns anything other than a Boolean makes this cast throw.
            if(cond(value) as Boolean){
                result = thisFunc(value)
            }
        }
        return result
    }
}
