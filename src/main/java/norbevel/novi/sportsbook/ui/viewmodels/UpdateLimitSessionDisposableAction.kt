/*
 * Wraps a one-argument action and forwards every value to it unchanged.
 */
package norbevel.novi.sportsbook.ui.viewmodels

private class UpdateLimitSessionDisposableAction(
    private val action: (Any?) -> Unit
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        action(o)
    }
}
