/*
 * Composes two functions. Invoke runs thisCurriedChain on the input, then passes its result to g
 * and returns what g returns.
 */
package norbevel.novi.sportsbook.data_factories

internal class SelectedMarketFilterCurriedChain1(
    private val g: Function1<Any?, Any?>,
    private val thisCurriedChain: Function1<Any?, Any?>
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return g.invoke(thisCurriedChain.invoke(p1))
    }
}
