/*
 * Names the hubs by id and notification name, and url picks each hub's endpoint from the shared
 * ConnectionManagerStorage on every read.
 */
package novi.norbevel.library.signalr

import novi.norbevel.library.ConnectionManagerStorage

/**
 * cacheSB and cache share one nameType and differ only by id and url.
 */
enum class HubType(val id: String, val nameType: String) {
    cacheSB("SB", "cacheNotifications"),
    cache("OpenBets", "cacheNotifications"),
    account("Account", "accountNotifications"),
    cacheSBCore("SBCore", "cacheSBNotifications")
}


val HubType.url :String
get() {
    return when (this) {
        HubType.cacheSB-> ConnectionManagerStorage.shared.baseSBUrl
        HubType.cache-> ConnectionManagerStorage.shared.signalRendPoint
        HubType.account-> ConnectionManagerStorage.shared.signalRAccountendPoint
        HubType.cacheSBCore-> ConnectionManagerStorage.shared.signalRSBCoreEndPoint
    }
}
