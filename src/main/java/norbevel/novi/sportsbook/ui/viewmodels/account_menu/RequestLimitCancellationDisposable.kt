/*
 * Callable wrapper that passes each limits response to the stored action unchanged, null included,
 * and adds no other logic.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

/**
 * Forwards each value to the wrapped action.
 */
class RequestLimitCancellationDisposable(
  private val action: (UserAccountLimitsResponseModel?) -> Unit
) : (UserAccountLimitsResponseModel?) -> Unit {
  override fun invoke(response: UserAccountLimitsResponseModel?) {
    action(response)
  }
}
