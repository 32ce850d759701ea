/*
 * Zero-argument function object that posts SEARCHVIEW to navigationValue from a coroutine in the
 * given scope, the same request the checkbox makes when ticked.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SearchNavigationAction(
    private val scope: CoroutineScope,
    private val pipes: BetRequestPipelines
): () -> Unit {

    override fun invoke() {
        launchNavigation()
    }

    /**
     * invoke returns once the coroutine is launched, and the post runs later on the scope's
     * dispatcher.
     */
    private fun launchNavigation() {
        scope.launch {
            pipes.navigationValue.postValue(BetRequestViewModel.BetRequestDestinations.SEARCHVIEW)
        }
    }

}
