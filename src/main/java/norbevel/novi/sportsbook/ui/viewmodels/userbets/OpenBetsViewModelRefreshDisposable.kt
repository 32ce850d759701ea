/*
 * Wraps action under its own class name; exceptions from action reach the caller uncaught.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

class OpenBetsViewModelRefreshDisposable constructor(
    private val action: (Any?) -> Unit
) : (Any?) -> Unit {
    /**
     * Passes the value straight to action and adds no behaviour of its own.
     */
    override fun invoke(value: Any?) {
        return this.action.invoke(value)
    }
}
