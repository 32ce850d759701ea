/*
 * Composes two functions: invoke runs curriedChain on p1, then passes its result to g.
 */
package norbevel.novi.sportsbook.data_factories

class CurriedChainSecond<T, R, V>(private val g: (R) -> V, private val curriedChain: (T) -> R) : (T) -> V {
    override fun invoke(p1: T): V = g(curriedChain(p1))
}
