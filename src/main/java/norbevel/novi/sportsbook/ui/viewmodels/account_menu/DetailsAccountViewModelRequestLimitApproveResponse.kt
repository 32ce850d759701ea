/*
 * Handles a limit-approve response. Only when it reports success does it drop the view model's
 * stored account details, run the data factory's clearAll and then fetch the data again.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class DetailsAccountViewModelRequestLimitApproveResponse(
    val viewModel: DetailsAccountViewModel
): Function1<UserAccountLimitsResponseModel, Unit> {
    override fun invoke(response: UserAccountLimitsResponseModel) {
        // A null or false success leaves the stored details and the cache untouched.
        if(response.success == true) {
          viewModel.accountDetailsModelResponse = null
          DetailsAccountViewModelRequestLimitApproveCurriedChain(viewModel.dataFactory.clearAll,viewModel)(Unit)
        }
    }
}
