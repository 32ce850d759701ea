/*
 * Renders the complaints row as a collapsible item with a fixed icon, label, text size and
 * colours. Unlike the change-password row, its expanded flag lives in the caller's MutableState.
 * ComplaintsExpandToggle writes that state and this row reads it back, so a toggle recomposes the
 * row directly.
 */
package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel

class ComplaintsRowContent(
        private val expandCollapse: MutableState<Boolean>,
        private val data: AccountListPaginationModel?,
        private val pipelineFetchMoreData: (Unit) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // remember has no key here, so the toggle stays bound to the MutableState passed in on
        // first composition.
        RowItemIconAndTextsWithCollapse(
                icon = R.drawable.ic_account_compaints,
                textValueNearIcon = R.string.product_menu_complaints,
                textValue = "",
                expandedView = { ComplaintsListContent(data,pipelineFetchMoreData)() },
                expandCollapseCallBack = remember { ComplaintsExpandToggle(expandCollapse) },
                changeExpandState = expandCollapse.value,
                textSize = 12,
                textColor = R.color.topTextColor,
                textColorForSecondText = R.color.transparent
        )
    }
}
