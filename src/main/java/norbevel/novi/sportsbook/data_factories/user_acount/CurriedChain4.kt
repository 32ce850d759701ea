/*
 * Composes two functions: the input passes through thisCurriedChain, then its result through g.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

class CurriedChain4<G, A, B>(
    private val g: (B) -> G,
    private val thisCurriedChain: (A) -> B
) : (A) -> G {
    override fun invoke(input: A): G = g.invoke(thisCurriedChain.invoke(input))
}
