/*
 * Runs once the grouped fetches complete: it clears the dispatch group, merges the stored details
 * and complaints into cash models, and then posts the dispatch data.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

internal class DispatchGroupCompletionHandler (private val viewModel : DetailsAccountViewModel)
    : () -> Unit by {
    viewModel.dispatchGroup = null
    viewModel.dataFactory.updateCashModels(
        viewModel.accountDetailsModelResponse,
        viewModel.accountSearchComplaintsResponse)
    viewModel.postDispatchData()
}
