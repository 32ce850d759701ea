/*
 * Adapts a function returning Any? to one returning Unit by discarding action's result.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

class ResetPasswordDisposableAction(private val action: Function1<Any?, Any?>) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        action(p1)
    }
}
