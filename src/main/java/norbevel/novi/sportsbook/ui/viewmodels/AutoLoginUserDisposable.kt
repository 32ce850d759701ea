/*
 * Wraps a one-argument action so that each invocation passes its argument on unchanged.
 */
package norbevel.novi.sportsbook.ui.viewmodels

class AutoLoginUserDisposable(private val action: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(it: Any?) = invokeAction(it)

    fun invokeAction(it: Any?) {
        action(it)
    }
}
