/*
 * Composes two functions: g receives the output of thisCurriedChain, so g runs second.
 */
package norbevel.novi.sportsbook.data_factories

internal class OpenBetsAccumulatorCurriedChain(private val g: (Any?) -> Any?,
                                      private val thisCurriedChain: (Any?) -> Any?) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return this.g(this.thisCurriedChain(p1))
    }
}
