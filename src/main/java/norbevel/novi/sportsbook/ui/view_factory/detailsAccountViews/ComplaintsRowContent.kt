package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.AccountListPaginationModel

/**
 * Unlike the change-password row, expand state here is local MutableState, not posted to the
 * pipeline.
 */
class ComplaintsRowContent(
        private val expandCollapse: MutableState<Boolean>,
        private val data: AccountListPaginationModel?,
        private val pipelineFetchMoreData: (Unit) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RowItemIconAndTextsWithCollapse(
                iconStart = R.drawable.ic_account_compaints,
                icon_text = R.string.product_menu_complaints,
                text = "",
                expandView = ComplaintsListContent(data,pipelineFetchMoreData),
                expandCollapse = remember { ComplaintsExpandToggle(expandCollapse) },
                isViewExpand = DetailsAccountViewFactory.complaintsExpanded(expandCollapse),
                textSize = 12,
                textColor = R.color.topTextColor,
                textColorWhenExpanded = R.color.transparent
        )
    }
}
