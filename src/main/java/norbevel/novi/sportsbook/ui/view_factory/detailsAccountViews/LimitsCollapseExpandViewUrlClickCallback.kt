/*
 * Forwards a URL click, a Boolean flag paired with a URL string, unchanged into the pipelines'
 * onUrlClick stream.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines

internal class LimitsCollapseExpandViewUrlClickCallback(
    private val pipelines: DetailsAccountPipelines
) : (Pair<Boolean, String>) -> Unit {

    override fun invoke(it: Pair<Boolean, String>) {
        pipelines.onUrlClick.postValue(it)
    }
}
