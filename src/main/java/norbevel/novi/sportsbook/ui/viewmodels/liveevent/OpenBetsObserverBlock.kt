package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

/**
 * Holds one open-bets model and the view model whose callbacks are used to build its view state.
 */
private class OpenBetsObserverBlock(private val viewModel: EventOpenBetsViewModel,
    private val openBetModel: OpenBetsModel){

    /**
     * Builds the parser from the view model callbacks, then sends the parsed result through
     * setViewState. Each execute builds a new chain.
     */
    fun execute(){

        // push thru the parses response function
        val parseResponseThenSetViewState = viewModel.dataFactory.parseResponse(
            viewModel.getCashoutButtonClickCallback(),
            viewModel.getPartialButtonClickCallback(),
            viewModel.getDelayedCashoutCallback(),
            viewModel.getUpdatePartialCashoutModelReceiptCallback(),
            viewModel.getUpdatePartialCashoutModelCallback(),
            viewModel.getUpdateOpenBetsCountCallback()
        )

        // push the result thru the setViewState function
        val parseThenSetViewState =
            OpenBetsObserverCurriedChain(viewModel.setViewState(),parseResponseThenSetViewState)

        //apply the data and condition and execute
        parseThenSetViewState(openBetModel)

    }
}
