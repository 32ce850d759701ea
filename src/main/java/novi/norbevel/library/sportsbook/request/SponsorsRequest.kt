package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

/**
 * GET call for the sponsors carousel; path is a stored property, so assigning it changes the path.
 */
class SponsorsRequest : NoviRequest() {

    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}

    override var path: String = "mrk/api/sponsors/carousel?cf_version=m"

}
