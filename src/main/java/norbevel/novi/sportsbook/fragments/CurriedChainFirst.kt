/*
 * Composes two functions: the input goes through thisCurriedChain first, and its result is fed to
 * g.
 */
package norbevel.novi.sportsbook.fragments

internal class CurriedChainFirst(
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
