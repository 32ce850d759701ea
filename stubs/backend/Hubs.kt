// Part of the backend stand-in (see Backend.kt): the SignalR hubs. Both protocols that the app's
// clients speak are served on any path: ASP.NET Core SignalR (POST .../negotiate, then a WebSocket
// with ?id=, JSON records ended by 0x1E) and legacy ASP.NET SignalR (GET .../negotiate?clientProtocol=,
// a WebSocket .../connect?transport=webSockets, GET .../start). A client joins channels
// (key, value); the hub answers timestamp queries and pushes {Key, Type, Timestamp} changes to the
// channels that a change touches: live score and odds ticks, funds changes, loss limits passed.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fi.iki.elonen.NanoHTTPD.IHTTPSession
import fi.iki.elonen.NanoWSD.WebSocket
import fi.iki.elonen.NanoWSD.WebSocketFrame
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object Hubs {
    private const val RS = '\u001e'

    /** The notification types of the account hub (AccountNotification in the app), BETBUILDER aside. */
    val accountTypes = setOf(
        "KycStatus", "KycCategory", "FreebetChange", "InboxMessageActivation", "InboxMessageExpiration",
        "PromoCodeChange", "DepositLimitsReached", "LossLimitsReached", "TimeLimitsReached",
        "SessionLimitReached", "FundsChanged", "PlayerLogout", "RealityCheck", "AmlFormTriggered"
    )

    private val sockets = CopyOnWriteArrayList<HubSocket>()
    private var ticker: ScheduledExecutorService? = null
    private var clock: ScheduledFuture<*>? = null

    /** Negotiate, start, ping and abort of both protocols; null for any other request. */
    fun serveHttp(req: Req): Res? {
        val last = req.segments.last().lowercase()
        val legacy = req.query.containsKey("clientProtocol") || req.query.containsKey("transport")
        return when {
            last == "negotiate" && legacy -> Res.ok(
                mapOf(
                    "Url" to "/" + req.path.substringBeforeLast('/'), "ConnectionToken" to UUID.randomUUID().toString(),
                    "ConnectionId" to UUID.randomUUID().toString(), "KeepAliveTimeout" to 20.0,
                    "DisconnectTimeout" to 30.0, "ConnectionTimeout" to 110.0, "TryWebSockets" to true,
                    "ProtocolVersion" to (req.query["clientProtocol"] ?: "1.5"), "TransportConnectTimeout" to 5.0,
                    "LongPollDelay" to 0.0
                )
            )
            // Every negotiate hands out one fresh id as both connectionId and connectionToken and
            // answers negotiateVersion 1 whatever version the client asked for; ASP.NET Core
            // SignalR at version 1 gives a separate connectionToken, which the WebSocket's id
            // query then carries.
            last == "negotiate" -> UUID.randomUUID().toString().let { id ->
                Res.ok(
                    mapOf(
                        "connectionId" to id, "connectionToken" to id, "negotiateVersion" to 1,
                        "availableTransports" to listOf(mapOf("transport" to "WebSockets", "transferFormats" to listOf("Text")))
                    )
                )
            }
            legacy && last == "start" -> Res.ok(mapOf("Response" to "started"))
            legacy && last == "ping" -> Res.ok(mapOf("Response" to "pong"))
            legacy && last == "abort" -> Res.ok(null)
            else -> null
        }
    }

    fun open(handshake: IHTTPSession): WebSocket =
        if (handshake.parameters.containsKey("transport") || handshake.parameters.containsKey("connectionToken"))
            LegacySocket(handshake) else CoreSocket(handshake)

    fun startTicker() {
        ticker = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "backend-hubs").apply { isDaemon = true } }
            .apply {
                // Keep-alives go out every 5 seconds on both protocols; ASP.NET Core SignalR sends
                // its pings every 15 seconds by default.
                scheduleAtFixedRate({ runCatching { sockets.forEach { it.keepAlive() } } }, 5, 5, TimeUnit.SECONDS)
                clock = scheduleAtFixedRate({ runCatching { tick() } }, 4, 4, TimeUnit.SECONDS)
            }
    }

    /** Stops the live events' clock; the hubs' connections stay open and kept alive. */
    fun stopTicker() {
        clock?.cancel(false)
    }

    /** Stops the clock and the keep-alives and closes the hubs' connections. */
    fun stop() {
        ticker?.shutdownNow(); ticker = null
        sockets.forEach { runCatching { it.close(WebSocketFrame.CloseCode.GoingAway, "stop", false) } }
        sockets.clear()
    }

    // java.util.Random: kotlin.random.Random reads android.os.Build on first use, which fails on this
    // thread when it comes before Robolectric has set up the test's device.
    private val random = java.util.Random()

    /** One step of the live events: the clock runs, odds drift, now and then a goal falls. */
    fun tick() {
        Store.data.events.filter { it.live != null }.forEach { e ->
            val live = e.live!!
            synchronized(e) {
                live.minute = if (live.minute >= 90) 1 else live.minute + 1
                if (random.nextInt(8) == 0) { if (random.nextBoolean()) live.home++ else live.away++ }
                e.markets.forEach { m ->
                    m.picks.forEach { p ->
                        p.price = (p.price * (0.95 + random.nextDouble() * 0.1)).coerceIn(1.01, 50.0)
                            .let { Math.round(it * 100) / 100.0 }
                    }
                }
            }
            Store.touch()
            pushSportsbook(e)
        }
    }

    /** Tells every channel that shows the event (its page, location lists, its markets) of a change. */
    fun pushSportsbook(e: Event) {
        val lists = Store.config("locationKinds").entrySet().filter { it.value.asString in setOf("inplay", "headlines", "zero", "highlights") }
        val keys = setOf("E${e.id}", e.id.toString(), "L${e.leagueId}") + e.markets.map { it.id.toString() } + lists.map { "L${it.key}" }
        sockets.forEach { s ->
            s.joins.filter { (k, v) -> v !in accountTypes && k in keys }
                .forEach { (k, v) -> s.push(k, v, mapOf()) }
        }
    }

    /** Tells the user's account channels of the given type (FundsChanged, ...). */
    fun pushAccount(profileId: Int, type: String, data: Map<String, Any?> = mapOf()) {
        sockets.forEach { s ->
            s.joins.filter { (k, v) -> v == type && k == profileId.toString() }
                .forEach { (k, v) -> s.push(k, v, data + ("UserId" to profileId.toString())) }
        }
    }

    /** Methods that a client invokes: Join, Leave, QueryTimestamps, Execute(Safe). */
    private fun invoke(s: HubSocket, method: String, args: JsonArray): JsonElement? {
        when (method.lowercase()) {
            "join" -> s.joins.add(args[0].asString to args[1].asString)
            "leave" -> s.joins.remove(args[0].asString to args[1].asString)
            "querytimestamps" -> {
                val q = args[0].asJsonObject
                val id = (q.get("RequestId") ?: q.get("requestId"))?.asString
                val keys = (q.get("Keys") ?: q.get("keys"))?.asJsonArray ?: JsonArray()
                val values = keys.map { it.asJsonObject }.map { k ->
                    mapOf(
                        "ContentKey" to (k.get("ContentKey") ?: k.get("contentKey"))?.takeIf { !it.isJsonNull }?.asString,
                        "ContentType" to (k.get("ContentType") ?: k.get("contentType"))?.takeIf { !it.isJsonNull }?.asString,
                        "Timestamp" to Store.timestamp()
                    )
                }
                s.send("SendTimestamps", "cacheNotifications", mapOf("RequestId" to id, "Values" to values))
            }
            "execute", "executesafe" -> return Api.hubExecute(args[0].asJsonObject)
        }
        return null
    }

    abstract class HubSocket(handshake: IHTTPSession) : WebSocket(handshake) {
        val path: String = handshake.uri.lowercase()
        val joins: MutableSet<Pair<String, String>> = java.util.concurrent.ConcurrentHashMap.newKeySet()

        abstract fun send(target: String, hub: String, arg: Any)
        abstract fun keepAlive()

        fun push(key: String, type: String, data: Map<String, Any?>) {
            val account = type in accountTypes
            val msg = data + mapOf(
                "Key" to key, "Type" to type, "Timestamp" to Store.timestamp(),
                "HubType" to if (account) "accountNotifications" else "cacheNotifications"
            )
            val target = when {
                account -> "AccountNotification"
                path.contains("cachenotifications") -> "SendChange"
                else -> "Notify"
            }
            send(target, msg["HubType"] as String, msg)
        }

        fun write(text: String) {
            try { if (isOpen) send(text) } catch (_: IOException) { sockets.remove(this) }
        }

        override fun onOpen() { sockets.add(this) }
        override fun onClose(code: WebSocketFrame.CloseCode?, reason: String?, remote: Boolean) { sockets.remove(this) }
        override fun onPong(frame: WebSocketFrame?) {}
        override fun onException(e: IOException?) { sockets.remove(this) }
    }

    /** ASP.NET Core SignalR, JSON hub protocol 1. */
    class CoreSocket(handshake: IHTTPSession) : HubSocket(handshake) {
        @Volatile private var ready = false

        override fun onMessage(frame: WebSocketFrame) {
            frame.textPayload.split(RS).filter { it.isNotBlank() }.forEach { record ->
                val o = JsonParser.parseString(record).asJsonObject
                // The first record counts as the handshake whatever protocol and version it names,
                // and it is always answered with an empty object; ASP.NET Core SignalR answers an
                // unsupported protocol with an error in the handshake reply and closes the
                // connection.
                if (!ready) { ready = true; write("{}$RS"); return@forEach }
                // Records other than invocations are dropped, so a client's close message (type 7)
                // leaves the socket open, whereas ASP.NET Core SignalR ends the connection on it.
                if (o.get("type")?.asInt != 1) return@forEach
                // A target that invoke does not know still gets a completion with a null result,
                // and an exception from a method leaves onMessage; ASP.NET Core SignalR answers
                // both an unknown hub method and a throwing one with a completion that carries an
                // error.
                val result = invoke(this, o.get("target").asString, o.getAsJsonArray("arguments") ?: JsonArray())
                o.get("invocationId")?.asString?.let { id ->
                    write(Store.gson.toJson(mapOf("type" to 3, "invocationId" to id, "result" to result)) + RS)
                }
            }
        }

        override fun send(target: String, hub: String, arg: Any) {
            if (ready) write(Store.gson.toJson(mapOf("type" to 1, "target" to target, "arguments" to listOf(arg))) + RS)
        }

        override fun keepAlive() { if (ready) write("{\"type\":6}$RS") }
    }

    /** Legacy ASP.NET SignalR 2 over a WebSocket. */
    class LegacySocket(handshake: IHTTPSession) : HubSocket(handshake) {
        private var messageId = 0

        override fun onOpen() {
            super.onOpen()
            write(Store.gson.toJson(mapOf("C" to "d-${messageId++}", "S" to 1, "M" to listOf<Any>())))
        }

        override fun onMessage(frame: WebSocketFrame) {
            val o = JsonParser.parseString(frame.textPayload).asJsonObject
            val result = invoke(this, o.get("M").asString, o.getAsJsonArray("A") ?: JsonArray())
            write(Store.gson.toJson(mapOf("I" to o.get("I")?.asString, "R" to result)))
        }

        override fun send(target: String, hub: String, arg: Any) {
            val method = if (target == "SendTimestamps") target else "sendChange"
            write(Store.gson.toJson(mapOf("C" to "d-${messageId++}", "M" to listOf(mapOf("H" to hub, "M" to method, "A" to listOf(arg))))))
        }

        override fun keepAlive() = write("{}")
    }
}
