/*
 * Pairs a limits response with mapKey, which may be null and is passed on unchanged.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory
import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class RequestLimitCancellationHandler(
  private val mapKey: DetailsAccountDataFactory.HashmapSysnames?,
  private val viewModel: GamblingViewModel
) : (UserAccountLimitsResponseModel) -> Unit {

  /**
   * It applies the function returned by updateCashedJsonLimit to that pair, then calls postData,
   * always in this order.
   */
  override operator fun invoke(it: UserAccountLimitsResponseModel) {
    // update the cached limits for this key, then post the data
    Pair(it, mapKey)
      .let(viewModel.dataFactory.updateCashedJsonLimit())
      .also { viewModel.postData() }
  }
}
