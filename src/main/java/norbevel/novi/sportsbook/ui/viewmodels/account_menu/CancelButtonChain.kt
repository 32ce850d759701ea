/*
 * Passes each nullable limits response to the handler first, then calls the view model's postData.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class CancelButtonChain(
    private val handler: (UserAccountLimitsResponseModel?) -> Unit,
    private val viewModel: GamblingViewModel
) :
    (UserAccountLimitsResponseModel?) -> Unit {
    override fun invoke(p1: UserAccountLimitsResponseModel?) {
        handler.invoke(p1)
        // This is reached only if handler returns normally.
        viewModel.postData()
    }

}
