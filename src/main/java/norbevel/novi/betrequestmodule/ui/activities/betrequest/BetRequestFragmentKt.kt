/*
 * Composable that wires a new BetRequestPipelines into a BetRequestViewFactory and renders a
 * default BetRequestViewFactoryModel as a Loaded view state, without any view model.
 */
@file:JvmName("BetRequestFragmentKt")

package norbevel.novi.betrequestmodule.ui.activities.betrequest

import androidx.compose.runtime.Composable
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.compose_arch_module.ViewState

@Composable
fun DefaultPreview() {
    val pipelines = BetRequestPipelines()
    val viewFactory = BetRequestViewFactory(pipelines)
    val model = BetRequestViewFactoryModel()
    viewFactory.handleState(viewstate = ViewState.Loaded(model))
}
