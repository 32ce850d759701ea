/*
 * Same composition as CurriedChainFirst: the input goes through thisCurriedChain, then g.
 */
package norbevel.novi.sportsbook.fragments

internal class CurriedChainSecond(
    private val g : (Any?)->Any?,
    private val thisCurriedChain: (Any?) -> Any?) : (Any?) -> Any?
{
    override fun invoke(value: Any?): Any? {
        return g(
            thisCurriedChain(
                value
            )
        );
    }
}
