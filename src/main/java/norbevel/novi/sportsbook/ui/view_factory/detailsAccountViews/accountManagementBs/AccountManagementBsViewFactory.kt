package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews.accountManagementBs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection

import norbevel.novi.compose_arch_module.BaseViewFactory
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.AccountManagementBsPipelines
import norbevel.novi.sportsbook.models.account_menu.AccountManagementBsViewFactoryModel
import norbevel.novi.sportsbook.ui.composables.LoadingComposable

/**
 * Renders one account-management sheet from a ViewState; the pipelines passed here are later cast
 * back to AccountManagementBsPipelines when the layout is built.
 */
class AccountManagementBsViewFactory(pipelines: AccountManagementBsPipelines) : BaseViewFactory(pipelines) {

    // handle the different states of this ViewState and render
    @Composable
    override fun handleState(viewstate: ViewState<AccountManagementBsViewFactoryModel>) {
        when(viewstate) {
            is ViewState.Loading -> LoadingComposable()
            is ViewState.Loaded -> Box(
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                contentAlignment = Alignment.TopStart) {
                AccountManagementBsLayoutView(fullMenuItems = viewstate.result, pipelines = pipelines as AccountManagementBsPipelines)
            }
            is ViewState.Error -> Surface(modifier = Modifier.fillMaxSize(), color = Color.Red) {}
            else -> {}
        }
    }
}
