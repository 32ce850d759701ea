/*
 * Turns a live-events fetch failure into an empty result: the throwable is ignored and callBack
 * receives an empty array.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel

private class FetchLiveEventsFailureCallback(
    private val callBack: (data: Array<OpenBetsLiveDataModel>) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = callBack(emptyArray<OpenBetsLiveDataModel>())
}
