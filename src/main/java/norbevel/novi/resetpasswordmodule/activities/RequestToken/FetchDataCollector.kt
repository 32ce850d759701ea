/*
 * Passes each built view factory model to the view model, wrapped as a Loaded view state.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import norbevel.novi.compose_arch_module.ViewState

import kotlinx.coroutines.flow.FlowCollector

internal class FetchDataCollector(
    private val viewModel: ResetRequestTokenViewModel,
) : FlowCollector<ResetRequestTokenViewFactoryModel> {
    override suspend fun emit(value: ResetRequestTokenViewFactoryModel) {
        viewModel.handleViewModelState(ViewState.Loaded(value))
    }
}
