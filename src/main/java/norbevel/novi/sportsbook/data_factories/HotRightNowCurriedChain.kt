/*
 * Applies receiver to the input first, then g to that result.
 */
package norbevel.novi.sportsbook.data_factories

class HotRightNowCurriedChain(
    private val g: (Any?) -> Any?,
    private val receiver: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = g(receiver(p1))
}
