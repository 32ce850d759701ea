package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

/**
 * GET call for promotions; note the path puts actionName before pageType, so ("home", "spin")
 * yields "mrk/api/api-promotions/spin/home".
 */
class ThunderBiteRequest(pageType: String, actionName: String): NoviRequest() {
    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}
    override var path: String = "mrk/api/api-promotions/$actionName/$pageType"
}
