/*
 * Keeps process-wide connection state in a companion object: cookies and server ids per URL,
 * custom request headers, negotiate cookies, and login and session flags with a queue of held
 * requests. updateCookies merges incoming cookies into a per-URL map and rebuilds the "key=value;"
 * string that the cookie getters return. Those getters fall back to the entry for
 * ConnectionManagerStorage.shared.baseUrl. Requests that hit a 401 while login is locked go into
 * the queue through addPending401, and unlockLogin resumes them. unlockSession clears both session
 * flags and then calls unlockLogin.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Response
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock
import novi.norbevel.library.account.models.HeadersResponse
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.SignalRConnectionStorage
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.utils.ReadWriteLock

class ConnectionStorage {

    companion object {
        private var _uuid: Long? = null
        private val loginLock = AtomicBoolean(false)
        private val lock = ReentrantReadWriteLock()
        private val lockExtraHeaders = ReentrantReadWriteLock()
        
        private var _urlCookies: MutableMap<String, MutableMap<String, String>> = mutableMapOf()
        private val customHeaders: MutableMap<String, String> = mutableMapOf()

        private var _cookies = mutableMapOf<String, String>()
        private var _srvIds = mutableMapOf<String, String?>()
        private var pending401RequestQueue = mutableListOf<PendingServiceOP<Pair<Body, Response>>>()
        private var sessionLockedState: Boolean? by ReadWriteLock(false)
        private var negotiateCookies: ConcurrentHashMap<String, String> = ConcurrentHashMap()

        var isNextSessionLocker: Boolean? by ReadWriteLock(false)
        
        /**
         * Created on first read from the current time plus a random long, then reused. The sum may
         * wrap around the Long range.
         */
        val uuid: Long
            get() {
                if (_uuid != null) return _uuid!!
                else {
                    _uuid = System.currentTimeMillis() + Random().nextLong()
                    return _uuid!!
                }
            }

        /**
         * Returns customHeaders itself, so readers see later updateHeaders changes.
         */
        val headers: Map<String, String>
            get() = customHeaders

        /**
         * Null when no id was stored for the key or when null was stored with the cookies.
         */
        fun getServerId(keyUrl: String = ConnectionManagerStorage.shared.baseUrl): String? {
            return _srvIds[keyUrl]
        }

        fun getCookiesFor(url: String): String? {
            lock.readLock().withLock {
                if (url.isEmpty()) return null
                var possible = _cookies[url]
                if (possible.isNullOrEmpty()) {
                    val key = _cookies.keys.firstOrNull { k -> k.contains(url)}
                    possible = key?.let{_cookies[it]}
                }
                if (possible.isNullOrEmpty()) {
                    val key = _cookies.keys.firstOrNull { k -> url.contains(k)}
                    possible = key?.let{_cookies[it]}
                }
                return possible ?: defaultBaseUrlCookies
            }
        }

        /**
         * Exact match only, with no partial matching and no fallback.
         */
        fun getCookiesForUrlOrNull(url: String): String? {
            lock.readLock().withLock {
                if (url.isEmpty()) return null
                return _cookies[url]
            }
        }

        /**
         * Exact match, else the base URL cookies, with no partial matching.
         */
        fun getCookiesForUrlOrDefault(url: String): String? {
            lock.readLock().withLock {
                if (url.isEmpty()) return null
                return _cookies[url] ?: defaultBaseUrlCookies
            }
        }

        val defaultBaseUrlCookies: String?
            get() {
                lockExtraHeaders.readLock().withLock {
                    return _cookies[ConnectionManagerStorage.shared.baseUrl]
                }
            }

        /**
         * Returns the merged key-value map behind the base URL's cookie string.
         */
        fun getDefaultBaseUrlCookiesHeaders(): Map<String, String>? {
            lockExtraHeaders.readLock().withLock {
                return _urlCookies[ConnectionManagerStorage.shared.baseUrl]
            }
        }

        fun updateCookies(cookies: Map<String, String>, url: String?, srvId: String? = null) {
            // The whole set is also handed to the cacheSB hub as a Cookie header.
            if (cookies.containsKey(SportBookStorage.srvIdForSB)) {
                SignalRConnectionStorage.shared.add(
                    HubType.cacheSB,
                    RequestHeaders.Cookie.value,
                    cookies.toCookieFormat()
                )
            }
            // Cookies for the old sportsbook URL are also stored under the new one, so either feed
            // finds them; a URL that is already the new one is not copied onto itself again.
            if (url != ConnectionManagerStorage.shared.newBaseSBUrl && url?.contains(ConnectionManagerStorage.shared.oldBaseSBUrl) == true) {
                updateCookies(cookies, ConnectionManagerStorage.shared.newBaseSBUrl, srvId)
            }
            lock.writeLock().withLock {
                // The SignalR handoff and the copy to the new URL above have already run before an
                // empty url or cookie map ends the call here.
                if (url.isNullOrEmpty() || cookies.isEmpty()) return

                // Overwritten on every update, even with null.
                _srvIds[url] = srvId
                // Reset to empty so the += below rebuilds the string from the merged map. Existing
                // {a=1} plus incoming {b=2, a=3} gives "a=3;b=2;".
                _cookies[url] = ""
                val urlCookies = _urlCookies[url] ?: mutableMapOf()
                cookies.forEach { urlCookies[it.key] = it.value }
                urlCookies.forEach { _cookies[url] += "${it.key}=${it.value};" }
                _urlCookies[url] = urlCookies
            }
        }

        /**
         * Null fields are stored as empty strings, so areCustomHeadersNull turns false after the
         * first call.
         */
        fun updateHeaders(headersResponse: HeadersResponse) {
            lockExtraHeaders.writeLock().withLock {
                customHeaders[RequestHeaders.Channel.value] = headersResponse.channel ?: ""
                customHeaders[RequestHeaders.LanguageSysname.value] = headersResponse.languageSysname ?: ""
                customHeaders[RequestHeaders.ApplicationName.value] = headersResponse.applicationName ?: ""
                customHeaders[RequestHeaders.DomainKey.value] = headersResponse.domainKey ?: ""
                customHeaders[RequestHeaders.CmsKey.value] = headersResponse.cmsKey ?: ""
                customHeaders[RequestHeaders.CountrySysname.value] = headersResponse.countrySysname ?: ""
                customHeaders[RequestHeaders.StateSysname.value] = headersResponse.stateSysname ?: ""
                customHeaders[RequestHeaders.CurrencySysname.value] = headersResponse.currencySysname ?: ""
            }
        }

        /**
         * Only the strings are dropped; _urlCookies and _srvIds remain, so the next update for a
         * URL merges with its old values.
         */
        fun invalidateCookies() {
            _cookies = mutableMapOf()
        }

        fun areCookiesNull(): Boolean {
            return _cookies.isEmpty()
        }

        fun areCustomHeadersNull(): Boolean {
            return customHeaders[RequestHeaders.Channel.value] == null
        }

        /**
         * Only sets the flag; callers check isLoginLocked and queue work with addPending401.
         */
        fun lockLogin() {
            loginLock.set(true)
        }

        /**
         * Requests held while login was locked are taken out of the queue, which is emptied, and
         * resumed in the order they were queued.
         */
        fun unlockLogin() {
            loginLock.set(false)
            // The flag is cleared first, then the queue is copied under the same monitor
            // addPending401 uses. Continuations run outside that block.
            val pending = synchronized(pending401RequestQueue) {
                pending401RequestQueue.toList().also { pending401RequestQueue.clear() }
            }
            pending.forEach {
                it.service.continuePendingRequest(it.callBackResponse)
            }
        }

        fun isLoginLocked(): Boolean {
            return loginLock.get()
        }

        fun addPending401(serviveOP: PendingServiceOP<Pair<Body, Response>>) {
            synchronized(pending401RequestQueue) { pending401RequestQueue.add(serviveOP) }
        }

        /**
         * A null state counts as unlocked.
         */
        fun isSessionLocked(): Boolean {
            return sessionLockedState ?: false
        }
        fun setSessionLocked(sessionLocked: Boolean) {
            sessionLockedState = sessionLocked
        }

        fun unlockSession() {
            isNextSessionLocker = false
            setSessionLocked(false)
            unlockLogin()
        }

        /**
         * Backed by a ConcurrentHashMap, so no read-write lock is taken; a second call for a URL
         * replaces the first value.
         */
        fun setNegotiateCookies(baseUrl: String, cookies: String) {
            negotiateCookies[baseUrl] = cookies
        }

        fun removeNegotiateCookie(baseUrl: String) {
            negotiateCookies.remove(baseUrl)
        }

        fun getNegotiateCookies(baseUrl: String): String? {
            return negotiateCookies[baseUrl]
        }
    }
}


/**
 * Order matters: [1,2] against [2,1] is false. return@run leaves the run block from inside the
 * inlined loop at the first mismatch.
 */
fun <T> List<T>.sameContentWith(collection: List<T>): Boolean {
    return size == collection.size && run {
        forEachIndexed { index, element -> if (element != collection[index]) return@run false }
        return@run true
    }
}

/**
 * {a=1, b=2} becomes "a=1;b=2", with no trailing semicolon, unlike the strings built in
 * updateCookies.
 */
internal fun Map<String, Any>.toCookieFormat(): String {
    return this.entries.joinToString(separator = ";") { "${it.key}=${it.value}" }
}
