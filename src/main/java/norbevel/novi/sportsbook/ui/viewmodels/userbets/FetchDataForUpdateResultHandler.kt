/*
 * Routes an open-bets result. Failures and empty values reset the update observer. A success goes
 * to the view model, which first posts the floored funds when the type marks a market settlement.
 */
package norbevel.novi.sportsbook.ui.viewmodels.userbets

import novi.norbevel.library.sportsbook.controllers.userbets.UserBetsBaseControllerRequest
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsModel

internal class FetchDataForUpdateResultHandler(
    private val viewModel: OpenBetsViewModel,
) : (Result<Pair<OpenBetsModel, String>>) -> Unit {
    override fun invoke(result: Result<Pair<OpenBetsModel, String>>) {
        when {
            result.isFailure -> viewModel.updateUserBetsController.resetObserver()
            result.getOrNull() != null -> {
                val response = result.getOrNull()?:return
                val openBetsModel = response.first
                val type = response.second
                // Only the settle type touches funds; any other type goes straight to the shared
                // response handling below.
                if (type == UserBetsBaseControllerRequest.typeMarketSettle) {
                    // postValue hands the value to the main thread, so this works off it, and the
                    // funds post is queued before the response is handled.
                    viewModel.fundsUpdateLiveData.postValue(openBetsModel.fundsFloored)
                }
                // This receives the whole Result rather than the unpacked pair.
                viewModel.handleResponseWithLiveData(result)
            }
            else -> viewModel.updateUserBetsController.resetObserver()
        }
    }
}
