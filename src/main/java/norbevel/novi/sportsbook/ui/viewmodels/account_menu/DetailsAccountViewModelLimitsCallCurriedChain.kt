/*
 * Runs a cached-limit update on a response and key pair, then updates the view model. It sets the
 * first-deposit-limit flag only for a successful deposit-limits response. After that it always
 * posts data, so the view refreshes even when the response failed or had another key.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class DetailsAccountViewModelLimitsCallCurriedChain(
    val source: Function1<Pair<UserAccountLimitsResponseModel, DetailsAccountDataFactory.HashmapSysnames?>, Unit>,
    val response: UserAccountLimitsResponseModel,
    val mapKey: DetailsAccountDataFactory.HashmapSysnames?,
    val viewModel: DetailsAccountViewModel
): Function1<Pair<UserAccountLimitsResponseModel, DetailsAccountDataFactory.HashmapSysnames?>, Unit> {
    override fun invoke(limitAndKey: Pair<UserAccountLimitsResponseModel, DetailsAccountDataFactory.HashmapSysnames?>) {
        // Update the cached limit first, then flag a first deposit limit and refresh the view
        source(limitAndKey);
        // This test reads the response and mapKey fields, not the pair passed to invoke. A null or
        // false success skips the flag, and a null mapKey never matches DepositLimits.
        if(response.success == true && mapKey == DetailsAccountDataFactory.HashmapSysnames.DepositLimits) {
          viewModel.firstDepositLimit.postValue(true)
        }
        // Runs on every path, including failed responses, so observers always get the state left
        // by the update.
        viewModel.postData()
    }
}
