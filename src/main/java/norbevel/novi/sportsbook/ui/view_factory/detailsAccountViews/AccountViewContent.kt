/*
 * Lays out one account detail section as its collapsible views, then a small gap, then the bottom
 * buttons. Both parts read the same model. Button clicks go through AccountViewBottomButtonsClick,
 * which adds the model's flow and message before reaching buttonsCallBack. The pipelines object is
 * only handed to the collapsible part.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.ButtonClicked
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory.FlowTriggered
import norbevel.novi.sportsbook.models.account_menu.AccountManagementPartsModel

internal class AccountViewContent(
    val data: AccountManagementPartsModel,
    val pipelines: DetailsAccountPipelines,
    val buttonsCallBack: (Triple<FlowTriggered, ButtonClicked, Int>) -> Unit
): @Composable ()->Unit{
    @Composable
    override fun invoke() {
        AccountViewsCollapse(data,pipelines)
        // Acts as an 8 dp gap between the collapsible content and the buttons.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(8.dp)
        )
        // A new click handler is built on each recomposition. It holds the current data, so clicks
        // use whatever model this content was last composed with.
        BottomButtons(state = data.buttonState, callback = AccountViewBottomButtonsClick(data,buttonsCallBack))
    }
}
