/*
 * When an approval response reports success, clears all data factory state and then fetches the
 * view model data again.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class RequestLimitApproveHandler(
    private val viewModel: GamblingViewModel
) :
    (UserAccountLimitsResponseModel) -> Unit {
    override fun invoke(p1: UserAccountLimitsResponseModel) {
        // A null or false success leaves the state untouched and posts nothing.
        if (p1.success == true) {
            viewModel.dataFactory.clearAll.invoke(Unit)
            viewModel.fetchData()
        }

    }

}
