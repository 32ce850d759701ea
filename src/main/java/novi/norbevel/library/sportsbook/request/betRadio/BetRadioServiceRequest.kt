/*
 * Builds a GET to the bet radio promotions path; base URL, headers, query and body are left to the
 * base class.
 */
package novi.norbevel.library.sportsbook.request.betRadio

import novi.norbevel.library.NoviRequest

class BetRadioServiceRequest : NoviRequest() {
    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "mrk/api/api-promotions/betRadio"
}
