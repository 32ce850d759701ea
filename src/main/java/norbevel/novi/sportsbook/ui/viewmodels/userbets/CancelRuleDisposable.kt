/*
 * Forwards each call, with its argument unchanged, to the wrapped action.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

class CancelRuleDisposable(val action: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        action.invoke(p1)
    }
}
