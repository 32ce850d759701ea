/*
 * Describes a GET for the sports-loyalty offers of one sysname.
 */
package novi.norbevel.library.marketing.request

import novi.norbevel.library.NoviRequest

class LoyaltyRequest(private val sysname: String) : NoviRequest() {

    // Always GET; assignments are ignored.
    override var method: Method
        get() = Method.GET
        set(value) {}
    /**
     * The sysname is placed as given; for example, abc yields mrk/api/Offers/sports-loyalty/abc.
     */
    override var path: String = "mrk/api/Offers/sports-loyalty/$sysname"

}
