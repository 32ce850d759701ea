/*
 * Composes two functions: each call runs thisCurriedChain on the input, then passes that result to
 * g.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

class ConvertEditCurriedChain1(
    private val g: (Any?) -> Any?,
    private val thisCurriedChain: (Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        g(
            thisCurriedChain(p1)
        )
}
