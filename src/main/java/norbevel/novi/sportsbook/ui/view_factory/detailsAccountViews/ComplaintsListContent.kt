package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.ListView

/**
 * Shows nothing when data is null, so an expanded row with no data loaded stays empty.
 */
class ComplaintsListContent(
        private val data: AccountListPaginationModel?,
        private val pipelineFetchMoreData: (Unit) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        data?.let {
            // pipelineFetchMoreData is handed through so the list can request further pages
            // itself.
            ListView(objectItem = it, pipelineFetchMoreData = pipelineFetchMoreData, titleRes = R.string.product_menu_complaints)
        }
    }
}
