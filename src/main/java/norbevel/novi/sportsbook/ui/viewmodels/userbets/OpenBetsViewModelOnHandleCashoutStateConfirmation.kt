/*
 * Feeds each cashout confirmation result back into OpenBetsViewModel, either to the observer that
 * renders open bets or to its error state.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import kotlin.Pair
import kotlin.Result

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

@Suppress("INTERFACE_STATIC_METHOD_CALL_FROM_JAVA6_TARGET")
private class OpenBetsViewModelOnHandleCashoutStateConfirmation constructor(
    private val viewModel: OpenBetsViewModel
) : (Result<Pair<OpenBetsModel, String>>) -> Unit {
    /**
     * A failed result takes the error path; a success forwards only the model, dropping the paired
     * string.
     */
    override fun invoke(result: Result<Pair<OpenBetsModel, String>>) {
        // With a non-null Pair as the success type, getOrNull returns null only for a failure, so
        // the code below runs only on failure.
        val confirmedBet: Pair<OpenBetsModel, String>? = result.getOrNull()
        if (confirmedBet != null) {
            this.viewModel.getOpenBetsObserver().invoke(confirmedBet.first)
            return
        }
        // Clears the fetched-once flag before showing the error, so the bets are treated as not
        // yet fetched.
        NoviAccountStorage.Companion.shared.hasFetchedOnceUserBets = false
        // setErrorViewState() yields the handler, which receives the failure's exception.
        this.viewModel.setErrorViewState()(result.exceptionOrNull())
    }
}
