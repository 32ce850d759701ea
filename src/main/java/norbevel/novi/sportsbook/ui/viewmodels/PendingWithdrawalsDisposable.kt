package norbevel.novi.sportsbook.ui.viewmodels

/**
 * Forwards each value to the wrapped action.
 */

class PendingWithdrawalsDisposable(private val action: (Any?) -> Unit) : (Any?) -> Unit {

    /**
     * Passes each value through unchanged.
     */
    override fun invoke(value: Any?) {
        action(value)
    }
}
