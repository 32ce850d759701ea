/*
 * Handles a limit-cancellation response. It pairs the response with the stored map key and runs
 * the data factory's cached-limit updater, after which the chain posts the view model's data.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class DetailsAccountViewModelRequestLimitCancellationResponse(
    val mapKey: DetailsAccountDataFactory.HashmapSysnames?,
    val viewModel: DetailsAccountViewModel
): Function1<UserAccountLimitsResponseModel, Unit> {
    override fun invoke(response: UserAccountLimitsResponseModel) {
        // No success check is made here, so failed responses also reach the updater and trigger a
        // post.
        DetailsAccountViewModelRequestLimitCancellationCurriedChain(viewModel.dataFactory.updateCashedJsonLimit(),viewModel)(response to mapKey);
    }
}
