/*
 * Draws the complaints list inside the expanded complaints row. It hands the pagination model and
 * the fetch-more callback to the shared ListView, with the complaints label as the empty-list
 * text.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel
import norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens.ListView

class ComplaintsListContent(
        private val data: AccountListPaginationModel?,
        private val pipelineFetchMoreData: (Unit) -> Unit
) : @Composable () -> Unit {
    @OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
    @Composable
    override fun invoke() {
        // When data is null nothing is drawn, so the expanded area stays blank rather than showing
        // the empty-list text.
        data?.let {
            ListView(data = it, pipelines = pipelineFetchMoreData, emptyListText = R.string.product_menu_complaints)
        }
    }
}
