/*
 * Exceptions from either step are not caught; if curriedChain throws, g never runs and the call
 * fails with that exception.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

class OpenBetsViewModelOnPinClickCurriedChain constructor(
    private val g: (Any?) -> Any?,
    private val curriedChain: (Any?) -> Any?
) : (Any?) -> Any? {
    /**
     * Composes two steps: curriedChain runs first, and g receives its result.
     */
    override fun invoke(value: Any?): Any? {
        return this.g.invoke(this.curriedChain.invoke(value))
    }
}
