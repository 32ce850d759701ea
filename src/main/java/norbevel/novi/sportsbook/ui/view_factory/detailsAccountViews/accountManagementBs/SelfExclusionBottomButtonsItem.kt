/*
 * Renders the bottom button row of a lazy list item by handing the shared pipelines and the
 * optional confirm button, which may be null, to AccountManageBottomButtons with horizontal
 * padding.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.models.account_menu.ConfirmButtonViewData

internal class SelfExclusionBottomButtonsItem(
    private val pipelines: AccountManagementBsPipelines,
    private val confirmButton: ConfirmButtonViewData?
) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        // The insets are 16 dp at the start and 18 dp at the end, the same as the title and
        // subtitle rows.
        val modifier = Modifier.padding(start = 16.dp, end = 18.dp)
        AccountManageBottomButtons(pipelines, confirmButton, modifier)
    }
}
