/*
 * Composes two functions: invoke returns g(curriedChain(p1)), so curriedChain runs first.
 */
package norbevel.novi.sportsbook.data_factories

class CurriedChainFirst<T,R,V>(private val g: (R) -> V, private val curriedChain: (T) -> R) : (T) -> V {
    override fun invoke(p1: T): V = g(curriedChain(p1))
}
