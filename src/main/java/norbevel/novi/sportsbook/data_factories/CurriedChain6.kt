/*
 * Function composition: thisCurriedChain runs on arg, and its output is handed to g.
 */
package norbevel.novi.sportsbook.data_factories

class CurriedChain6(
    private val g: (Any?) -> Any?,
    private val thisCurriedChain: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return g(thisCurriedChain(arg))
    }
}
