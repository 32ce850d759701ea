/*
 * Function composition: invoke applies curriedChain to the input, then applies g to its result.
 */
package norbevel.novi.sportsbook.data_factories

internal class ConvertHeaderHorseEventChain(private val g : (Any?) -> Any?, private val curriedChain : (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return g(curriedChain(p1))
    }
}
