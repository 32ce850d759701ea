/*
 * Defines a POST that cancels one limit request, identified only by its path.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class DepositLimitCancelRequest(private val depositLimitRequestId: Int) : NoviRequest() {

    /**
     * For example, id 42 gives useraccount/cancel-limit-request/42.
     */
    override var path = "useraccount/cancel-limit-request/$depositLimitRequestId"

    override var method: Method
        get() = Method.POST
        set(_) {}
}
