/*
 * Condition that ignores its input and always returns the captured flag unchanged.
 */
package norbevel.novi.sportsbook.data_factories

class GetBetDefinitionsMySelfFunction(
    private val value: Boolean
) : Function1<Any?, Boolean> {
    override operator fun invoke(it: Any?): Boolean {
        return value
    }
}
