/*
 * Reports that a limits section was expanded or collapsed by posting the model's flow, paired with
 * the new expanded state, to the pipelines.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel

internal class LimitsExpandCollapseCallback(
    private val pipelines: DetailsAccountPipelines,
    private val data: LimitsAccountModel
) : (Boolean) -> Unit {

    override fun invoke(isExpanded: Boolean) {
        // When data.flow is null, the callback returns early and posts nothing.
        pipelines.expandCollapseEvent.postValue(
            (data.flow ?: return) to isExpanded
        )
    }

}
