/*
 * Forwards a URL click, a flag paired with a string, unchanged to pipelines.onUrlClick.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines

internal class AccountViewsCollapseUrlClick(
    val pipelines: DetailsAccountPipelines
):Function1<Pair<Boolean, String>, Unit>{
    override fun invoke(click: Pair<Boolean, String>) {
        pipelines.onUrlClick.postValue(click)
    }
}
