/*
 * Stores a limits response in the data factory cache under mapKey, then either posts
 * firstDepositLimit or reposts the view model data.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class LimitsCallHandler(
    private val mapKey: DetailsAccountDataFactory.HashmapSysnames?,
    private val viewModel: GamblingViewModel
) :
    (UserAccountLimitsResponseModel) -> Unit {
    override fun invoke(p1: UserAccountLimitsResponseModel) {
        // The cache is updated before either signal, and a null mapKey is passed on unchanged.
        viewModel.dataFactory.updateCashedJsonLimit()
            .invoke(Pair(p1, mapKey))
        // A successful deposit limit change is signalled separately instead of re-posting the data
        p1.let {
            // A null or false success counts as a failure; for example, success true with
            // DepositLimits posts true, while a failed DepositLimits response posts data.
            if (it.success == true && mapKey == DetailsAccountDataFactory.HashmapSysnames.DepositLimits) {
                viewModel.firstDepositLimit.postValue(true)
            } else viewModel.postData()
        }

    }

}
