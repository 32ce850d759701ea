/*
 * Forwards each value unchanged to the wrapped action and adds no behaviour.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

internal class CasinoRealityCheckDisposableAction<T>(private val action: (T) -> Unit) :
    (T) -> Unit {
    override fun invoke(p1: T) {
        action.invoke(p1)
    }

}
