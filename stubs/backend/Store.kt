// Part of the backend stand-in (see Backend.kt): the data set it holds and the state it keeps.
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import java.io.File
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class Limit {
    var id = 0
    var type = ""
    var period = ""
    var amount = 0.0
    var used = 0.0
}

/** A withdrawal the user asked for that is not paid out yet; its amount has left the funds. */
class Withdraw {
    var id = 0
    var method = ""
    var amount = 0.0
    var date = 0L
}

class User {
    var profileId = 0
    var username = ""
    var password = ""
    var firstName = ""
    var lastName = ""
    var email = ""
    var phone = ""
    var birthDate = ""
    var address = ""
    var city = ""
    var postCode = ""
    var funds = 0.0
    var withdrawable = 0.0
    var bonus = 0.0
    var freeBet = 0.0
    var language = "es-MX"
    var oddsRepresentation = 1
    var realityCheckMinutes = 60
    var limits = mutableListOf<Limit>()
    var contact = mutableMapOf<String, Boolean>()
    var gdpr = mutableMapOf<String, Boolean>()
    var tncVersion = 1
    /** Deposits are held back until the user sets deposit limits (as a new account must). */
    var depositLimitRestriction = false
    var favouriteGames = mutableSetOf<Int>()
    var readMessages = mutableSetOf<Int>()
    var excludedUntil: Long = 0
    var closed = false
    var pendingWithdraws = mutableListOf<Withdraw>()
    /** A new account (RegisterApi.create) has its mobile number verified only after it gives back the texted code. */
    var mobileVerified = true
    var verificationCode: String? = null
    /** The AML questionnaires (AmlMediumRisk, AmlThreshold) the user is asked to answer after login. */
    var amlForms = mutableSetOf<String>()
    /** The user still has to give an identity document and the country that issued it (KycApi). */
    var verificationDocumentRequired = false
    var verificationDocument: Map<String, String>? = null
    /** The welcome bonus scheme a new account chose on the registration's last step (null: none). */
    var welcomeBonus: String? = null
    /** The VIP type's sysname ("none": not a VIP player, who is offered the chatbot). */
    var vipType = "REGULAR"
    /** The text of the warning (cms/getwarningNotification) the user is shown after login (null: none). */
    var cmsWarning: String? = null
}

class Sport {
    var id = 0
    var sysname = ""
    var caption = ""
    var liveDataType = ""
}

class League {
    var id = 0
    var sportId = 0
    var caption = ""
    var region = ""
    var regionImageId = 0
}

class Pick {
    var code = ""
    var caption = ""
    var price = 0.0
}

class Market {
    var id = 0
    var sysname = ""
    var caption = ""
    var picks = mutableListOf<Pick>()
    /** A suspended market still shows, but none of its picks can be taken. */
    var suspended = false
    /** How many picks the event page shows before its "show more" (null: all). */
    var showMore: Int? = null
    /** Whether its picks may go into a bet builder (an event with such a market offers one). */
    var betBuilder = false
}

class Live {
    var minute = 0
    var home = 0
    var away = 0
}

class Event {
    var id = 0
    var leagueId = 0
    var home = ""
    var away = ""
    var startsInMinutes = 0
    var live: Live? = null
    var markets = mutableListOf<Market>()
}

/** A runner of a horse race: its saddle number, horse, jockey and win price. */
class Runner {
    var number = ""
    var horse = ""
    var jockey = ""
    var trainer = ""
    var form = ""
    var price = 0.0
}

/** A horse race of a meeting (its course); its win market (marketId) holds one pick per runner. */
class Race {
    var id = 0
    var marketId = 0
    var meeting = ""
    var meetingId = 0
    var country = ""
    var startsInMinutes = 0
    var distance = ""
    var raceType = ""
    var eligibility = ""
    var prize = 0.0
    var runners = mutableListOf<Runner>()
}

class Game {
    var id = 0
    var name = ""
    var provider = ""
    var category = ""
    var lobby = "casino"
    var image = ""
}

class Message {
    var id = 0
    var title = ""
    var body = ""
}

/** A slip selection: the event, market and pick, with the price at the time it was added. */
class Slip(val eventId: Int, val marketId: Int, val code: String, var price: Double, var active: Boolean = true)

class BetSlip(val id: Long) {
    val picks = mutableListOf<Slip>()
    var amounts = mutableMapOf<String, Double>()
    var oddsStrategy = "AcceptAny"
    var keepSelections = false
    var receipt: List<Bet>? = null
    /** The "$type" of the error that the last submit met, shown until acknowledged. */
    var error: String? = null
    /** The events whose picks the slip combines in a bet builder. */
    val betBuilderEvents = mutableSetOf<Int>()
}

/** A placed bet; open until settled or cashed out. */
class Bet(
    val id: Long,
    val profileId: Int,
    val picks: List<Slip>,
    var stake: Double,
    val placedAt: Long
) {
    var state = "Open"
    var payout = 0.0
    /** The auto cash-out rule of the bet: cash out once the value reaches upper or falls to lower. */
    var autoUpper: Double? = null
    var autoLower: Double? = null
    val odds: Double get() = picks.fold(1.0) { acc, s -> acc * s.price }
}

class Session(val id: String) {
    @Volatile var profileId: Int? = null
    var loginAt = 0L
    val slip = BetSlip(Store.nextId())
    /** What the registration steps have collected so far. */
    val registration = ConcurrentHashMap<String, String>()
}

class Data {
    var users = mutableListOf<User>()
    var sports = mutableListOf<Sport>()
    var leagues = mutableListOf<League>()
    var events = mutableListOf<Event>()
    var races = mutableListOf<Race>()
    var games = mutableListOf<Game>()
    var messages = mutableListOf<Message>()
    var config = JsonObject()
}

object Store {
    const val SESSION_COOKIE = "ASP.NET_SessionId"

    val gson: Gson = GsonBuilder().create()

    @Volatile lateinit var data: Data
        private set

    val sessions = ConcurrentHashMap<String, Session>()
    val tokens = ConcurrentHashMap<String, Int>()
    val bets = mutableListOf<Bet>()
    val transactions = mutableListOf<Map<String, Any>>()
    /** Event alerts chosen per device and event: (deviceId, betContextId) to topics. */
    val alerts = ConcurrentHashMap<Pair<String, Int>, List<String>>()
    /** The users who joined the sports loyalty offer. */
    val loyaltyOptIns: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    private val ids = AtomicLong(700000)
    private val version = AtomicInteger(1)

    fun nextId() = ids.incrementAndGet()

    /** The content timestamp that timestamp queries answer; it moves on with every live change. */
    fun timestamp() = version.get().toString()
    fun touch() = version.incrementAndGet()

    fun load() {
        val file = System.getProperty("backend.data")?.let(::File)
            ?: listOf("stubs/backend/data.json", "../stubs/backend/data.json").map(::File).firstOrNull { it.exists() }
            ?: error("backend data file stubs/backend/data.json not found from ${File(".").absolutePath}")
        data = gson.fromJson(file.readText(), Data::class.java)
        sessions.clear(); tokens.clear()
        synchronized(bets) { bets.clear() }
        synchronized(transactions) { transactions.clear() }
    }

    fun config(name: String): JsonObject = data.config.getAsJsonObject(name) ?: JsonObject()

    /** The session that the request's cookie names, or a new anonymous one (its cookie goes back). */
    fun session(req: Req): Pair<Session, String?> {
        req.sessionId?.let { id -> sessions[id]?.let { return it to null } }
        val s = Session(UUID.randomUUID().toString().replace("-", ""))
        sessions[s.id] = s
        return s to s.id
    }

    fun user(profileId: Int?) = data.users.firstOrNull { it.profileId == profileId }

    fun user(req: Req): User? = req.sessionId?.let { sessions[it] }?.profileId?.let(::user)

    fun event(id: Int) = data.events.firstOrNull { it.id == id }
    fun league(id: Int) = data.leagues.firstOrNull { it.id == id }
    fun sport(id: Int) = data.sports.firstOrNull { it.id == id }
    fun sportOf(e: Event) = league(e.leagueId)?.let { sport(it.sportId) }

    /** A pick's bet instance id, as the app sends it back: the market id and the pick's place. */
    fun instanceId(m: Market, p: Pick) = m.id * 10L + m.picks.indexOf(p) + 1

    fun byInstance(id: Long?): Triple<Event, Market, Pick>? {
        if (id == null) return null
        val e = data.events.firstOrNull { ev -> ev.markets.any { it.id.toLong() == id / 10 } } ?: return null
        val m = e.markets.first { it.id.toLong() == id / 10 }
        return m.picks.getOrNull((id % 10).toInt() - 1)?.let { Triple(e, m, it) }
    }

    /** Shared slips: a share id or hash to the bet instance ids it holds. */
    val shares = ConcurrentHashMap<String, List<Long>>()

    fun findPick(eventId: Int, marketId: Int, code: String): Triple<Event, Market, Pick>? {
        val e = event(eventId) ?: return null
        val m = e.markets.firstOrNull { it.id == marketId } ?: return null
        val p = m.picks.firstOrNull { it.code == code } ?: return null
        return Triple(e, m, p)
    }

    fun addTransaction(user: User, type: String, amount: Double) = synchronized(transactions) {
        transactions.add(
            mapOf(
                "profileId" to user.profileId, "id" to nextId(), "type" to type, "amount" to amount,
                "balance" to user.funds, "date" to System.currentTimeMillis()
            )
        )
    }
}
