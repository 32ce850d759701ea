/*
 * Handles an account details result on its own: it stores the result, rebuilds the data factory's
 * cash models, builds the details view model and posts it.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.models.account_menu.DetailsAccountViewFactoryModel
import novi.norbevel.library.account.models.AccountDetailsModel

internal class AccountDetailsResponseHandler (private val viewModel: DetailsAccountViewModel)
    : (AccountDetailsModel) -> Unit by  {
    viewModel.accountDetailsModelResponse = it
    /**
     * The second argument is null here, whereas DispatchGroupCompletionHandler passes the stored
     * complaints response.
     */
    viewModel.dataFactory.updateCashModels(it, null)
    val detailsViewModel: DetailsAccountViewFactoryModel = viewModel.dataFactory.postData<Unit>()(Unit)
    viewModel.postData(detailsViewModel)
}
