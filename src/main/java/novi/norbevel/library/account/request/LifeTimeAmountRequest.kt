/*
 * Describes a GET call for the wallet lifetime amount. The method setter ignores assignments, so
 * the method stays GET.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class LifeTimeAmountRequest : NoviRequest() {

    override var path: String = "useraccount/wallet-lifetime-amount"

    override var method: Method
        get() = Method.GET
        set(value) {}
}
