/*
 * Describes a sessionless GET call for one horse race, keyed by sport and bet context id;
 * assignments to the overridden properties are ignored.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

class HorseRaceRequest(private val sport: Int, private val betContextId: Int): NoviRequest() {
    override var method: NoviRequest.Method
        get() = NoviRequest.Method.GET
        set(value) {}

    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var sessionLess: Boolean
        get() = true
        set(value) {}

    override var path: String
        get() = "marketviews/horse-racing-race2/$sport/$betContextId"
        set(value) {}
}
