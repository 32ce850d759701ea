/*
 * Handles a limits response for one map key. It pairs the response with the key and sends the pair
 * through a chain that runs the data factory's cached-limit updater and then refreshes the view
 * model.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class DetailsAccountViewModelLimitsCall(
    val mapKey: DetailsAccountDataFactory.HashmapSysnames?,
    val viewModel: DetailsAccountViewModel
): Function1<UserAccountLimitsResponseModel, Unit> {
    override fun invoke(response: UserAccountLimitsResponseModel) {
        // The response and key are given both to the chain's constructor and as the pair it is
        // invoked with, because the chain tests the constructor copies while the updater receives
        // the pair.
        DetailsAccountViewModelLimitsCallCurriedChain(viewModel.dataFactory.updateCashedJsonLimit(),response,mapKey,viewModel)(response to mapKey);
    }
}
