/*
 * Forwards every nullable argument it receives straight to the wrapped action.
 */
package norbevel.novi.sportsbook.ui.viewmodels

class FetchSessionDisposable(private val action: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = invokeAction(p1)

    fun invokeAction(p1: Any?) {
        action(p1)
    }
}
