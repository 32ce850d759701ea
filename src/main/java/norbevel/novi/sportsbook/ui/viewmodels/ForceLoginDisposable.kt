package norbevel.novi.sportsbook.ui.viewmodels

/**
 * Forwards each value to the wrapped action.
 */

class ForceLoginDisposable(private val action: (Any?) -> Unit) : (Any?) -> Unit {

    /**
     * Passes the value through unchanged, including null.
     */
    override fun invoke(value: Any?) {
        action(value)
    }
}
