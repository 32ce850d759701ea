/*
 * Condition that ignores its input and always returns the negation of the captured flag.
 */
package norbevel.novi.sportsbook.data_factories

class FetchMessageDataOppositeFunction(
    private val value: Boolean
) : Function1<Any?, Boolean> {
    override operator fun invoke(it: Any?): Boolean {
        return !value
    }
}
