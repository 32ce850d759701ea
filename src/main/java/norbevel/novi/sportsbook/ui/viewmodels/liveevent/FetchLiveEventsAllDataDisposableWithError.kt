/*
 * Wraps a one-argument action and forwards each value to it unchanged.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

private class FetchLiveEventsAllDataDisposableWithError(private val action: (Any?)-> Unit):(Any?)-> Unit{
    override operator fun invoke(value:Any?) = action(value)
}
