/*
 * Zero-argument function object that posts null to selectedMatch from a coroutine in the given
 * scope, which is what unticking the checkbox does.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClearSelectedMatchAction(
    private val scope: CoroutineScope,
    private val pipes: BetRequestPipelines
): () -> Unit {

    override fun invoke() {
        launchClear()
    }

    /**
     * Each call launches its own coroutine, and invoke does not wait for the post.
     */
    private fun launchClear() {
        scope.launch {
            pipes.selectedMatch.postValue(null)
        }
    }

}
