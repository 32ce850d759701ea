package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

/**
 * GET call for the sportsbook client configuration; path is stored and assignable, unlike the
 * getter-based requests.
 */
class SportsBookConfigRequest: NoviRequest() {

    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}
    override var path: String = "spt/api/configuration/getclientconfiguration"
}
