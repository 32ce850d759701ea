/*
 * Turns any error into a call to the wrapped callback with an empty array, discarding the
 * throwable itself.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

private class FetchLiveEventsAllDataErrorCallback(private val callBack: (Array<OpenBetsLiveDataModel>)-> Unit):
    (Throwable) -> Unit{
    override operator fun invoke(throwable: Throwable) = callBack(arrayOf())
}
