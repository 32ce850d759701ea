/*
 * Keeps one header map per hub type in a shared instance; each write builds a new map and stores
 * it in place of the earlier one.
 */
package novi.norbevel.library.signalr

import java.util.concurrent.ConcurrentHashMap

class SignalRConnectionStorage {
    val hubHeaders: ConcurrentHashMap<HubType, Map<String, String>> = ConcurrentHashMap()

    fun addAll(hubtType: HubType, headers: Map<String, String>) {
        // When keys collide, the new headers win, since map plus keeps the right-hand entry.
        val arr = hubHeaders.getOrDefault(hubtType, HashMap())
        hubHeaders[hubtType] = arr + headers
    }

    fun add(hubtType: HubType, key: String, value: String) {
        val arr = hubHeaders.getOrDefault(hubtType, HashMap())
        val hubHeadersMap = arr.toMutableMap()
        hubHeadersMap[key] = value
        hubHeaders[hubtType] = hubHeadersMap
    }


    companion object {
        val shared = SignalRConnectionStorage()
    }
}
