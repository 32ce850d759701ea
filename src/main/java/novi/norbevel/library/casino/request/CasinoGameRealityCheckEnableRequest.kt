/*
 * Describes a POST request to the reality-check enable endpoint, and no body is overridden.
 */
package novi.norbevel.library.casino.request

import novi.norbevel.library.NoviRequest

class CasinoGameRealityCheckEnableRequest : NoviRequest() {

    override var path: String = "/useraccount/realitycheckenable"

    override var method: Method
        get() = Method.POST
        set(_) {}

}
