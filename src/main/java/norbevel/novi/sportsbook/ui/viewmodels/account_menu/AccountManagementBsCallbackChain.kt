/*
 * Wraps a handler for nullable limits responses so that each response, null included, goes to the
 * handler first and then the view model's postData runs.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class AccountManagementBsCallbackChain(
    private val handler: (UserAccountLimitsResponseModel?) -> Unit,
    private val viewModel: GamblingViewModel
) :
    (UserAccountLimitsResponseModel?) -> Unit {
    override fun invoke(p1: UserAccountLimitsResponseModel?) {
        handler.invoke(p1)
        // This runs only after handler returns, so an exception from handler skips the post.
        viewModel.postData()
    }

}
