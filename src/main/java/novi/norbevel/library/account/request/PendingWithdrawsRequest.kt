/*
 * Describes a GET call for the account's pending withdrawals; it sets no body or query parameters.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class PendingWithdrawsRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "useraccount/get-pending-withdraws"
}
