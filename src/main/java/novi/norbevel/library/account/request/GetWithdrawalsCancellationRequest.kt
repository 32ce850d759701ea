/*
 * Defines a GET that fetches withdrawal cancellation settings from a fixed path.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class GetWithdrawalsCancellationRequest : NoviRequest() {

    override var path = "useraccount/withdrawals-cancellation-settings"

    override var method: Method
        get() = Method.GET
        set(_) {}
}
