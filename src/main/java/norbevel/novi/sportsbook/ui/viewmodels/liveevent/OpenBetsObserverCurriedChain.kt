/*
 * Composes two functions: thisCurriedChain is applied to the argument first, then g.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

internal class OpenBetsObserverCurriedChain<A,B,C>(private val g: (B)-> C,private val thisCurriedChain: (A) -> B):(A)->C{
    override operator fun invoke(A: A)= g(thisCurriedChain(A))
}
