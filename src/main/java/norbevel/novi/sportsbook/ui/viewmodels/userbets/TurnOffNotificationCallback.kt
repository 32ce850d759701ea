/*
 * Named wrapper that passes its single argument unchanged to the wrapped action.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

internal class TurnOffNotificationCallback(private val action: (Any?) -> Unit):(Any?) -> Unit{
    override fun invoke(p1: Any?) {
        action.invoke(p1)
    }
}
