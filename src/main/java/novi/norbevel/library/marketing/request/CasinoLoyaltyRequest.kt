/*
 * Describes a GET to the loyalty-points path and keeps the base class's sessionLess value.
 */
package novi.norbevel.library.marketing.request

import novi.norbevel.library.NoviRequest

class CasinoLoyaltyRequest : NoviRequest() {
    // Always GET; assignments are ignored.
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "cas/user/loyaltyPoints"
}
