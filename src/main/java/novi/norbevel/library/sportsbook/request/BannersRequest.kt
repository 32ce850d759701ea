/*
 * Session-less GET for the navigation sub-menu path on the inherited base URL; values assigned to
 * method and sessionLess are ignored.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

class BannersRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}


    override var path: String = "mrk/api/Navigation/SubMenu"

    override var sessionLess: Boolean
        get() = true
        set(value) {}

}
