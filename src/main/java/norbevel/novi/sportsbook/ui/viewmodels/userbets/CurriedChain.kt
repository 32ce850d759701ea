/*
 * Composes two functions: invoke applies first, then passes its result to g.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

private class CurriedChain(
    private val g: (Any?) -> Any?,
    private val first: (Any?) -> Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = g(first(value))
}
