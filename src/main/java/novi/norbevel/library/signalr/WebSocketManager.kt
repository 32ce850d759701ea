/*
 * Keeps one connection manager per hub, keyed by the hub's id and name type, and builds it on
 * first request through shared. shared takes a lock and lets the cache and account hubs reuse
 * whichever manager already exists. Otherwise it calls getWssInstance, which picks a framework or
 * core SignalR manager from the hub type, and for cacheSB also from the storage's feed flag.
 * recreateHubConnection stops and drops an existing manager, waits a second, builds a new one
 * through shared, starts it and rejoins the channels the old one held.
 */
package novi.norbevel.library.signalr

import android.util.Log
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import novi.bluebrown.library.signalr.SignalRFrameWorkManager
import novi.norbevel.library.sportsbook.SocketSubscriber
import novi.norbevel.library.sportsbook.SportBookStorage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class WebSocketManager() {

    companion object {

        /**
         * Set by getWssInstance whenever a cacheSB manager is built: true for the core feed, false
         * for the framework feed.
         */
        var isSignalRFeedInCore = false

        val streamSignalR: PublishSubject<SocketSubscriber> = PublishSubject.create()

        var  isBackground = AtomicBoolean(false)

        /**
         * Keyed by (hub id, hub name type); getWssInstance returns null for hub types it does not
         * handle.
         */
        private lateinit var instance: ConcurrentHashMap<Pair<String, String>, WebSocketManagerConformer?>

        private var lock: ReentrantLock = ReentrantLock()

        init {
            instance = ConcurrentHashMap()
        }

        // True when the cookie is missing or carries no ASP.NET session id
        private var  authCookieCheck: ((String?) -> (Boolean)) = {cookie ->
            cookie.isNullOrEmpty() || (!cookie.contains("ASP.NET_SessionId"))
        }
        /**
         * Cookie check handed to the cacheSB core manager; true only when the cookie is null or
         * empty.
         */
        private var sbCookie: ((String?) -> (Boolean)) = {cookie ->
            cookie.isNullOrEmpty()
        }




        /**
         * Runs on an IO coroutine, so it returns before the new connection exists; the old joins
         * are read before stopping so they can be replayed.
         */
        fun recreateHubConnection(hub:HubType? = HubType.cache) {

            CoroutineScope(Dispatchers.IO).async {
                val conformer = instance[Pair(hub!!.id, hub.nameType)]
                val map : ConcurrentHashMap<String, SocketSubscriber>? = conformer?.getPreviousJoins()
                conformer?.stopWebsocket(SignalRMachineState.BACKGROUND)

                // Removing the entry makes the shared call below build a new manager instead of
                // returning the stopped one.
                instance.remove(Pair(hub.id, hub.nameType))

               delay(1000)
                var instance = shared(hub)
                instance.startWebSocket("recreate")
                map?.forEach {
                    instance.joinAtChannel(it.value)
                }

            }
        }

        fun shared(hub: HubType? = HubType.cache): WebSocketManagerConformer {
            // The lock makes check-then-create atomic, so concurrent callers get the same manager
            // for a key.
            lock.withLock{
                // The cache and account hubs reuse one connection if either already exists
                if (hub == HubType.cache){
                    if (instance[Pair(hub.id, HubType.account.nameType)] != null)
                        instance[Pair(hub.id, hub.nameType)] = instance[Pair(hub.id, HubType.account.nameType)]
                }
                if (hub == HubType.account){
                    if (instance[Pair(hub.id, HubType.cache.nameType)] != null)
                        instance[Pair(hub.id, hub.nameType)] = instance[Pair(hub.id, HubType.cache.nameType)]
                }
                if ( instance[Pair(hub!!.id, hub.nameType)] == null) {
                    instance[Pair(hub.id, hub.nameType)] = getWssInstance(hub)
                }
                return instance[Pair(hub.id, hub.nameType)]!!
            }
        }

        private fun getWssInstance(hub: HubType?): WebSocketManagerConformer? {
            var instance: WebSocketManagerConformer? = null
            when (hub) {
                HubType.cache -> {
                    Log.e("WebSocketManager", "inited cache")
                    instance = SignalRFrameWorkManager(arrayOf(HubType.cache), hub.url)
                }
                HubType.cacheSB -> {
                    Log.e("WebSocketManager", "inited cacheSB")
                    if (SportBookStorage.useNewFeed){

                        isSignalRFeedInCore = true

                        val signalRUrl = hub.url

                        val finalUrl : String
                        // A hub url without "signalr" gets "signalr/" plus the name type and a
                        // slash appended; a url already containing it is used as given.
                        if (!signalRUrl.contains("signalr"))
                        finalUrl = signalRUrl + "signalr/" + hub.nameType+"/"
                        else
                            finalUrl = signalRUrl

                        instance = SignalRCoreManager(arrayOf(hub),
                            finalUrl,
                            "SendChange", true,sbCookie)

                    }else{
                        isSignalRFeedInCore = false
                        instance = SignalRFrameWorkManager(arrayOf(hub), hub.url)
                    }
                }
                HubType.cacheSBCore -> {
                    Log.e("WebSocketManager", "inited cacheSBCore")
                    instance =  SignalRCoreManager(arrayOf(HubType.cacheSBCore), hub.url, "Notify", false,authCookieCheck)
                }
                HubType.account ->  {
                    Log.e("WebSocketManager", "inited account")
                    instance = SignalRCoreManager(arrayOf(HubType.account), hub.url, "AccountNotification", false,authCookieCheck)
                }
                else -> {
                }
            }
            // Null for any hub type not listed above.
            return instance
        }
    }
}
