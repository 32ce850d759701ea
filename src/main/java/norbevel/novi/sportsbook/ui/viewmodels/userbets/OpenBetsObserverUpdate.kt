/*
 * Pushes a new view state built from an open-bets model. The data factory's parser is wired with
 * the view model's cashout, partial-cashout and bet-count callbacks, and then applied to the
 * model.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class OpenBetsObserverUpdate(
    private val model: OpenBetsModel?,
    private val viewModel: OpenBetsViewModel
) {
    fun update() {
        val parseResponse = viewModel.dataFactory.parseResponse(
            viewModel.getCashoutButtonClickCallback(),
            viewModel.getPartialButtonClickCallback(),
            viewModel.getDelayedCashoutCallback(),
            viewModel.getUpdatePartialCashoutModelReceiptCallback(),
            viewModel.getUpdatePartialCashoutModelCallback(),
            viewModel.getUpdateOpenBetsCountCallback()
        )
        // A null model is not parsed and results in a null view state.
        viewModel
            .setViewState()(model?.let(parseResponse))
    }
}
