/*
 * Wraps an optional callback; invoking it does nothing when the callback is null.
 */
package norbevel.novi.sportsbook.activities

class PipInfoDialogCallback(private val callback: (() -> Unit)?) : (() -> Unit) {
    override fun invoke() {
        callback?.invoke()
    }
}
