/*
 * Wraps the limits collapse/expand view as a plain composable lambda, so it can be passed wherever
 * a @Composable () -> Unit is expected. Invoking it renders LimitsCollapseExpandView with the
 * model, the pipelines and the button callback captured when the wrapper was built.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import norbevel.novi.sportsbook.models.account_menu.LimitsAccountModel

internal class LimitsCollapseExpandContent(
    private val data: LimitsAccountModel,
    private val pipelines: DetailsAccountPipelines,
    private val buttonsCallback: ((Triple<DetailsAccountDataFactory.FlowTriggered, DetailsAccountDataFactory.ButtonClicked, Int?>) -> Unit)
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LimitsCollapseExpandView(data, pipelines, buttonsCallback)
    }
}
