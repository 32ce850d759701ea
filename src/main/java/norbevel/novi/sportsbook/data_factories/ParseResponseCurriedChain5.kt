/*
 * Runs thisCurriedChain first, then applies g to its result, so instances nest into longer chains.
 */
package norbevel.novi.sportsbook.data_factories

class ParseResponseCurriedChain5(private val g: (Any?) -> Any?, private val thisCurriedChain: (Any?) -> Any?) : (Any?) -> Any? {

    override fun invoke(any: Any?): Any? = g(thisCurriedChain(any))

}
