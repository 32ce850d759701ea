/*
 * Stores a complaints search result on the view model only when it has results, then always posts
 * dispatch data.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.models.SearchComplaintsResults

internal class SearchComplaintsDispatchHandler (private val viewModel: DetailsAccountViewModel)
    : (SearchComplaintsResults) -> Unit by {

    /**
     * A null or empty results list leaves any earlier stored response in place.
     */
    if (it.results?.isEmpty() == false) {
        viewModel.accountSearchComplaintsResponse = it
    }
    viewModel.postDispatchData()
}
