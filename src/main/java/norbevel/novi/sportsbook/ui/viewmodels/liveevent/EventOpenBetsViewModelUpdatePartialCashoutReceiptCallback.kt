/*
 * A result callback that sends the open bets from a successful result to the view model's
 * acknowledge-cashout observer. Failures go to the error view state.
 */
package norbevel.novi.sportsbook.ui.viewmodels.liveevent

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class EventOpenBetsViewModelUpdatePartialCashoutReceiptCallback(private val viewModel: EventOpenBetsViewModel) :
    (Result<Any?>) -> Unit {
    override fun invoke(result: Result<Any?>) {
        val value = result.getOrNull()
        // A success that carries null also goes to the error path, with a null exception.
        if (result.isSuccess && value != null) {
            // The value must be a Pair whose first element is an OpenBetsModel, or the casts
            // throw.
            val openBets = (value as Pair<Any?, Any?>).first as OpenBetsModel
            viewModel.getAcknowledgeCashoutBetObserver().invoke(openBets)
        } else {
            viewModel.setErrorViewState()(result.exceptionOrNull())
        }
    }
}
