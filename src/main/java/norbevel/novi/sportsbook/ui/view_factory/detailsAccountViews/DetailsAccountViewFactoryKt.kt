package norbevel.novi.sportsbook.ui.view_factory.detailsAccountViews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.DetailsAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel

/**
 * Default preview player account
 *
 */
@Preview
@Composable
fun DefaultPreviewPlayerAccount(): Unit = DetailsAccountViewFactory(
    pipelines = DetailsAccountPipelines()
).handleState(ViewState.Loaded(result = DetailsAccountViewFactoryModel()))
