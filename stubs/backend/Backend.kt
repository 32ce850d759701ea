/*
 * A stand-in for the sportsbook backend (the API behind the app's data layer and its SignalR hubs),
 * which can't be had here. It serves, on the loopback interface, only the endpoints that the app's
 * jobs call, from the data set in stubs/backend/data.json and from the requests it gets: users log
 * in with a stored password, sessions and funds belong to them, placed bets take their stake from
 * the balance, cash-outs pay back, changed limits and settings stay changed. The SignalR hubs
 * (legacy ASP.NET SignalR and ASP.NET Core SignalR, JSON protocol over WebSockets) answer
 * timestamp queries and push live score and odds changes.
 *
 * The setting: the Java system property `backend.url` (e.g. http://localhost:18089/) is its base
 * URL; it binds the host and port that this URL names, and every path family of the app (account,
 * sportsbook, casino, config, SignalR hubs) lives under that one origin. `backend.data` may name
 * another data file.
 *
 * Use: Backend.start() (idempotent, so tests can share one server), Backend.url, Backend.stop().
 */
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoWSD
import java.io.IOException
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.util.Locale

object Backend {

    private var server: Server? = null

    /** The base URL from the setting, ending in "/". */
    val url: String
        get() = (System.getProperty("backend.url") ?: error("system property backend.url is not set"))
            .let { if (it.endsWith("/")) it else "$it/" }

    /**
     * Starts the server once; later calls return at once. A stand-in that another class loader of
     * this JVM (another Robolectric sandbox) already runs on the port is shared.
     */
    @Synchronized
    fun start(): String {
        if (server == null && !answers()) {
            val uri = URI(url)
            Store.load()
            server = Server(uri.host, uri.port).apply { start(0, true) }
            Hubs.startTicker()
        }
        return url
    }

    @Synchronized
    fun stop() {
        server?.let { Hubs.stop(); it.stop() }
        server = null
    }

    private fun answers(): Boolean = try {
        (URL(url + "nat/config/api/getstartupconfig").openConnection() as HttpURLConnection)
            .run { connectTimeout = 500; readTimeout = 2000; responseCode == 200 }
    } catch (e: IOException) {
        false
    }

    private class Server(host: String, port: Int) : NanoWSD(host, port) {

        override fun openWebSocket(handshake: IHTTPSession): WebSocket = Hubs.open(handshake)

        override fun useGzipWhenAccepted(r: Response?) = false

        override fun serveHttp(session: IHTTPSession): Response {
            val length = session.headers["content-length"]?.toIntOrNull() ?: 0
            val body = if (length > 0) String(session.inputStream.readNBytes(length), Charsets.UTF_8) else ""
            val path = session.uri.trim('/').replace(Regex("/+"), "/")
            val query = session.parameters.mapValues { it.value.firstOrNull().orEmpty() }
            val req = Req(session.method.name, path, query, session.headers, body, session.cookies.read(Store.SESSION_COOKIE))
            Odds.use(req.headers["x-gw-odds-representation"] ?: req.query["oddsR"])
            val res = try {
                Hubs.serveHttp(req) ?: Api.handle(req)
            } catch (e: Exception) {
                Res.error(500, 5000, e.toString())
            }
            val status = object : Response.IStatus {
                override fun getDescription() = "${res.status} ${if (res.status < 300) "OK" else "Error"}"
                override fun getRequestStatus() = res.status
            }
            return newFixedLengthResponse(status, "application/json; charset=utf-8", res.body).apply {
                res.cookie?.let { addHeader("Set-Cookie", "${Store.SESSION_COOKIE}=$it; path=/; HttpOnly") }
            }
        }
    }
}

/** One HTTP request as the handlers see it: the path has no leading or doubled slashes. */
class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val sessionId: String?
) {
    val lower = path.lowercase()
    val segments = path.split('/')
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull() ?: JsonObject()
    }

    fun str(name: String): String? = json.keySet().firstOrNull { it.equals(name, true) }
        ?.let { json.get(it) }?.takeIf { it.isJsonPrimitive }?.asString
}

/** An answer: a status, a JSON body and, for a new session, its cookie. */
class Res(val status: Int, val body: String, var cookie: String? = null) {
    companion object {
        fun ok(value: Any?) = Res(200, Store.gson.toJson(value))

        /** The API's error body, which the app reads as {code, message}. */
        fun error(status: Int, code: Int, message: String) =
            Res(status, Store.gson.toJson(mapOf("code" to code, "message" to message)))

        /** A bare 401, which the app answers with its auto-login. */
        fun unauthorized() = Res(401, "Unauthorized")
    }
}

/**
 * Price texts in the odds representation that the request being served names (1 decimal 2.30,
 * 2 fractional 13/10, 3 American +130 / -154; decimal when it names none). Each request is served
 * on one thread, which holds its representation.
 */
object Odds {
    private val current = ThreadLocal.withInitial { 1 }

    val representation: Int get() = current.get()

    fun use(value: String?) = current.set(value?.toIntOrNull()?.takeIf { it in 1..3 } ?: 1)

    fun text(price: Double): String = when (representation) {
        2 -> { val n = Math.round((price - 1) * 100); val d = BigInteger.valueOf(n).gcd(BigInteger.valueOf(100)).toLong(); "${n / d}/${100 / d}" }
        3 -> if (price >= 2) "+${Math.round((price - 1) * 100)}" else "-${Math.round(100 / (price - 1))}"
        else -> "%.2f".format(Locale.ROOT, price)
    }
}

/** Runs the stand-in alone: java -Dbackend.url=http://localhost:18089/ -cp <classes and deps> backend.BackendKt */
fun main() {
    Backend.start()
    println("backend stand-in at ${Backend.url}")
    Thread.currentThread().join()
}
