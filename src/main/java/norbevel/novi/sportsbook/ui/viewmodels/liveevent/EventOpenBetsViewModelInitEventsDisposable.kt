/*
 * Passes each value it receives, unchanged, to the wrapped action.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

class EventOpenBetsViewModelInitEventsDisposable(private val action: (Any?) -> Unit) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        action(value)
    }
}
