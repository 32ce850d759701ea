/*
 * Holds one shared set of endpoint URLs and client settings, reached through the companion's
 * shared instance. Each lateinit field must be assigned before its first read, or Kotlin throws
 * UninitializedPropertyAccessException. The sportsbook URL is chosen on every read from
 * SportBookStorage.useNewFeed.
 */
package novi.norbevel.library

import novi.norbevel.library.sportsbook.SportBookStorage

class ConnectionManagerStorage {

    companion object {
        val shared = ConnectionManagerStorage()
    }

    lateinit var acceptHostage: String
    lateinit var version: String
    lateinit var baseUrl: String
    lateinit var oldBaseSBUrl: String
    lateinit var newBaseSBUrl: String
    /**
     * A read right after a write returns the written value only while useNewFeed is false;
     * otherwise it returns newBaseSBUrl.
     */
    var baseSBUrl: String
        get() {
            return if (SportBookStorage.useNewFeed) {
            newBaseSBUrl
        } else {
            oldBaseSBUrl
        }
        }
        // Assigning always targets the old feed URL
        set(value) {
            oldBaseSBUrl = value
        }
    lateinit var virtualsUrl: String
    lateinit var dbMediaUrl: String
    lateinit var paMediaUrl: String
    lateinit var signalRendPoint: String
    lateinit var signalRAccountendPoint: String
    lateinit var signalRSBCoreEndPoint: String
    lateinit var eventIFrame: String
    lateinit var horseEventIFrame: String
    lateinit var casinoHistory: String
    lateinit var shortTermPromotions: String
    lateinit var promotionsUrl: String
    lateinit var defaultLocal: String

}
