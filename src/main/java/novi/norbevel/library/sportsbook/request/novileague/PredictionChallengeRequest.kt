/*
 * Describes a GET request to challenge/settings; the method setter discards assignments.
 */
package novi.norbevel.library.sportsbook.request.novileague

import novi.norbevel.library.NoviRequest

class PredictionChallengeRequest(): NoviRequest() {
    override var path: String = "challenge/settings"
    override var method: Method
        get() = Method.GET
        set(value) {}
}
