/*
 * Pairs the model's flow with the requested expand state and posts it to
 * pipelines.expandCollapseEvent. When the model has no flow, the return fires and nothing is
 * posted.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel

internal class AccountViewExpandCollapse(
    val pipelines: DetailsAccountPipelines,
    val data: AccountManagementPartsModel
):Function1<Boolean,Unit>{
    override fun invoke(expand: Boolean) {
        pipelines.expandCollapseEvent
            .postValue(data.flow?.run {
                Pair(this,  expand)
            }?:return)
    }
}
