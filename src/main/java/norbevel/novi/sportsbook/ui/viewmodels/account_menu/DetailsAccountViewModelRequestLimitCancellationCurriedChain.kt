/*
 * Runs a cached-limit updater on a response and key pair and then posts the view model's data. It
 * posts whether or not the response succeeded.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class DetailsAccountViewModelRequestLimitCancellationCurriedChain(
    val source: Function1<Pair<UserAccountLimitsResponseModel, DetailsAccountDataFactory.HashmapSysnames?>, Unit>,
    val viewModel: DetailsAccountViewModel
): Function1<Pair<UserAccountLimitsResponseModel, DetailsAccountDataFactory.HashmapSysnames?>, Unit> {
    override fun invoke(limitAndKey: Pair<UserAccountLimitsResponseModel, DetailsAccountDataFactory.HashmapSysnames?>) {
        source(limitAndKey)
        // Posting happens only after source returns, so it reflects the updated cache.
        viewModel.postData()
    }
}
