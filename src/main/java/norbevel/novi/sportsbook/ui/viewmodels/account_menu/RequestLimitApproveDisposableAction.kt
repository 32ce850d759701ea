/*
 * Forwards each nullable limits response unchanged to the wrapped action, null included, and adds
 * no handling of its own.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import novi.norbevel.library.account.responses.UserAccountLimitsResponseModel

internal class RequestLimitApproveDisposableAction(private val action: (UserAccountLimitsResponseModel?) -> Unit) :
    (UserAccountLimitsResponseModel?) -> Unit {
    override fun invoke(p1: UserAccountLimitsResponseModel?) {
        action.invoke(p1)
    }

}
