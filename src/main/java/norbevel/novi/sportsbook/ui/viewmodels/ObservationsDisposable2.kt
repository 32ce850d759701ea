/*
 * Turns the supplied action into a Function1 whose invoke simply delegates to it.
 */
package norbevel.novi.sportsbook.ui.viewmodels

class ObservationsDisposable2(private val action: (Any?) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) = action.invoke(p1)
}
