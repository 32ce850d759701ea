/*
 * Wraps a single-argument action; invoking it simply forwards the value.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

private class DisposableCallback<T>(
    private val action: (T) -> Unit
) : (T) -> Unit {
    override fun invoke(value: T) = action(value)
}
