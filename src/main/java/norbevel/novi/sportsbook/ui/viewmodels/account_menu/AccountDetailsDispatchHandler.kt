/*
 * Stores an incoming account details result on the view model, then has the view model post its
 * dispatch data.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.models.AccountDetailsModel

internal class AccountDetailsDispatchHandler (private val viewModel: DetailsAccountViewModel)
    : (AccountDetailsModel) -> Unit by {
    viewModel.accountDetailsModelResponse = it
    viewModel.postDispatchData()
}
