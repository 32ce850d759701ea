// Part of the backend stand-in (see Backend.kt): routing of the HTTP requests to the path families.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject

object Api {

    fun handle(req: Req): Res {
        // the configuration service (nat/config) keeps no sessions: its answers set no cookie
        if (req.lower.startsWith("nat/config/")) ConfigApi.handle(req)?.let { return it }
        // nor does the chatbot services' root (the setting chatbot.url), which the app's health check calls before the chatbot opens
        if (req.method == "GET" && req.path.isEmpty()) return Res.ok(mapOf("message" to "The chatbot service is up"))
        val (session, newCookie) = Store.session(req)
        val res = ConfigApi.handle(req)
            ?: RegisterApi.handle(req, session)
            ?: AccountApi.handle(req, session)
            ?: KycApi.handle(req, session)
            ?: SportsApi.handle(req)
            ?: BetsApi.handle(req, session)
            ?: ChallengeApi.handle(req, session)
            ?: CasinoApi.handle(req, session)
            ?: Res.error(404, 404, "No endpoint ${req.method} ${req.path}")
        if (newCookie != null && res.cookie == null) res.cookie = newCookie
        return res
    }

    /** Execute / ExecuteSafe of the SportsBook Core hub: {"$type": "Betslip.UpdateForChanges", betslipId, parameters: {oddsRepresentation, ...}}. */
    fun hubExecute(body: JsonObject): JsonElement? {
        val id = body.get("betslipId")?.asLong ?: return null
        val session = Store.sessions.values.firstOrNull { it.slip.id == id } ?: return null
        Odds.use(body.getAsJsonObject("parameters")?.get("oddsRepresentation")?.asString)
        return Store.gson.toJsonTree(BetsApi.slipModel(session))
    }
}

/** nat/config/api/..., configuration and header endpoints: answered from the data set's config blocks. */
object ConfigApi {
    fun handle(req: Req): Res? = when (req.lower) {
        "nat/config/api/getstartupconfig" -> Res.ok(Store.config("startup"))
        "nat/config/api/getfeatureflagconfig" -> Res.ok(Store.config("featureFlags"))
        "nat/config/api/getlicenseconfig" -> Res.ok(Store.config("license"))
        "nat/config/api/getsportsbookconfig", "spt/api/configuration/getclientconfiguration" -> Res.ok(Store.config("sportsBook"))
        "nat/config/api/getcurrencyconfig" -> Res.ok(Store.config("currency"))
        "nat/config/api/getlivemarketsscoreconfig" -> Res.ok(Store.config("liveMarketsScore"))
        "nat/config/api/getcasinobonusconfig" -> Res.ok(Store.config("casinoBonus"))
        "configuration/account" -> Res.ok(Store.config("account"))
        "account-api/get-application-custom-headers" -> Res.ok(Store.config("headers"))
        else -> null
    }
}
