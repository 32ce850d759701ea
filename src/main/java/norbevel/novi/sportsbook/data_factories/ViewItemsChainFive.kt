/*
 * Composes two functions, first on the input and then second on its result, with second passed
 * first.
 */
package norbevel.novi.sportsbook.data_factories

public class ViewItemsChainFive(
    private val second: (Any?) -> Any?,
    private val first: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return second(first(p1))
    }
}
