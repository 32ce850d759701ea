package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.TransactionHistoryAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.SummaryModel
import norbevel.novi.sportsbook.models.account_menu.TransactionHistoryAccountViewFactoryModel

@Preview
@Composable
fun DefaultPreviewPromotions() {
    // A default SummaryModel is passed as the only content, so the preview shows the screen with
    // empty or default summary values.
    TransactionHistoryAccountViewFactory(pipelines = TransactionHistoryAccountPipelines())
        .handleState(ViewState.Loaded(TransactionHistoryAccountViewFactoryModel(
            summary = SummaryModel()
        )))
}
