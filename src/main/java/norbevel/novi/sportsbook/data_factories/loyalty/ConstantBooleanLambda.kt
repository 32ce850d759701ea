/*
 * A predicate that returns its constructor value for every argument, null included.
 */
package norbevel.novi.sportsbook.data_factories.loyalty

internal class ConstantBooleanLambda(private val value: Boolean) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        return value
    }
}
