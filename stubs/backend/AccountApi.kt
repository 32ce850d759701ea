// Part of the backend stand-in (see Backend.kt): useraccount/..., account-api/..., pay/api/..., cms/... and
// pushnotifications/...: sessions, login, funds, details, limits, settings, inbox, wallet history, the new account's bonus step.
package backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object AccountApi {

    /** The versions of the terms; a user who accepted fewer of them than there are has new terms to accept. */
    private val tncVersions = listOf("Términos y condiciones v1")

    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
    fun date(millis: Long): String = synchronized(iso) { iso.format(Date(millis)) }

    fun handle(req: Req, s: Session): Res? {
        val p = req.lower
        // the calls that need no logged-in user
        when (p) {
            "useraccount/session" -> return Res.ok(sessionModel(s))
            "useraccount/login" -> return login(req, s)
            "useraccount/auto-login" -> return autoLogin(req, s)
            "useraccount/logout", "useraccount/system-logout" -> {
                s.profileId = null
                return Res.ok(mapOf("success" to true))
            }
            "useraccount/access-token" -> return Res.ok(mapOf("accessToken" to (s.profileId?.let { "${s.id}.$it" } ?: "")))
            "useraccount/recover-password" -> {
                val u = Store.data.users.firstOrNull { it.username.equals(req.str("username"), true) && it.email.equals(req.str("email"), true) }
                return Res.ok(mapOf("success" to (u != null), "message" to if (u != null) "An email with instructions has been sent." else "Username and email do not match."))
            }
            "log/reports" -> return Res.ok("ok")
            "useraccount/geoloc" -> return Res.ok(mapOf("insideCountryLimits" to true))
            "cms/getwarningnotification" -> return Res.ok(Store.user(s.profileId)?.cmsWarning?.let { mapOf("isEnabled" to true, "content" to it) } ?: Store.config("cmsWarning"))
            "useraccount/get-tnc-versions" -> return Res.ok(mapOf("items" to tncVersions))
            "pushnotifications/subscribe", "pushnotifications/ticketsubscribe", "pushnotifications/ticketunsubscribe" ->
                return Res.ok(mapOf("success" to true))
            "pushnotifications/geteventalerts", "pushnotifications/sportsbooksubscribe" -> return eventAlerts(req, p.endsWith("subscribe"))
        }
        if (!(p.startsWith("useraccount/") || p.startsWith("account-api/") || p.startsWith("pay/api/"))) return null
        val u = Store.user(s.profileId) ?: return Res.unauthorized()
        return when {
            p == "useraccount/update-funds" -> Res.ok(wallet(u))
            p == "useraccount/editusermodel" -> Res.ok(details(u))
            p == "useraccount/change-password" -> {
                val old = req.str("oldPassword"); val new = req.str("newPassword").orEmpty()
                val error = when {
                    old != u.password -> "The current password is wrong."
                    new.length < 8 -> "The new password must have at least 8 characters."
                    new != req.str("repeatPassword") -> "The passwords do not match."
                    else -> null
                }
                if (error == null) u.password = new
                Res.ok(mapOf("success" to (error == null), "message" to (error ?: "Password changed.")))
            }
            p == "useraccount/contact-settings" -> Res.ok(contact(u))
            p == "useraccount/change-contact-settings" -> {
                listOf("email", "phone", "sms").forEach { k -> req.json.get(k)?.takeIf { !it.isJsonNull }?.let { u.contact[k] = it.asBoolean } }
                Res.ok(mapOf("Success" to true, "Message" to "", "ExistingModel" to contact(u)))
            }
            p == "useraccount/gdpr-settings" -> Res.ok(gdpr(u))
            p == "useraccount/change-gdpr-settings" -> {
                // the app sends profileCreation / socialCookies and reads {Success, Message, Model}
                listOf("ProfileCreation", "SocialCookies").forEach { k -> req.str(k)?.let { u.gdpr[k] = it.toBoolean() } }
                Res.ok(mapOf("Success" to true, "Message" to "", "Model" to gdpr(u)))
            }
            p == "useraccount/get-user-limits" -> Res.ok(mapOf("Limits" to userLimits(u)))
            p == "useraccount/get-full-user-limits" -> Res.ok(mapOf("Limits" to userLimits(u), "EnforcedLimits" to userLimits(u), "UserRequests" to mapOf<String, Any>()))
            p == "useraccount/change-user-limits" -> {
                listOf("deposit", "loss", "time").forEach { type -> req.json.getAsJsonObject("${type}Limits")?.let { setLimits(u, type, it) } }
                Res.ok(mapOf("Success" to true))
            }
            p == "useraccount/change-user-limit" -> {
                if (req.str("password") != null && req.str("password") != u.password)
                    return Res.ok(mapOf("success" to false, "messages" to listOf("The password is wrong.")))
                val type = listOf("deposit", "loss", "time", "turnover", "wager").firstOrNull { req.str("limitType").orEmpty().contains(it, true) } ?: "deposit"
                // a limit above the highest one offered is refused
                tooHigh(type, req.json)
                    ?.let { period ->
                        // a refusal names its field with the reason, which the app shows under the limits
                        val reason = mapOf("key" to "${period}Limit", "message" to "The $period limit can be at most ${choices(type).last()}.", "errorCode" to "Invalid")
                        return Res.ok(mapOf("success" to false, "errors" to mapOf("fields" to listOf(reason))))
                    }
                setLimits(u, type, req.json)
                Res.ok(mapOf("success" to true, "messages" to listOf<String>(), "limitsModel" to limitsWrapper(u)))
            }
            // the registration's last step: a welcome bonus (or none), the new account's limits and its news preferences
            p == "useraccount/post-registration/get-bonus-model" -> Res.ok(bonusModel(u))
            p == "useraccount/post-registration/submit-bonus-model" -> submitBonus(req, s, u)
            p == "useraccount/account-management" -> Res.ok(Store.config("accountManagement"))
            p == "useraccount/betting-timeout" || p == "useraccount/self-exclusion" || p == "useraccount/close-account" -> {
                if (req.str("password") != u.password) return Res.ok(mapOf("success" to false, "message" to "The password is wrong."))
                if (p.endsWith("close-account")) u.closed = true
                u.excludedUntil = System.currentTimeMillis() + 24 * 3600_000L
                s.profileId = null
                Res.ok(mapOf("success" to true, "message" to ""))
            }
            p == "useraccount/changerealitycheckinterval" || p == "useraccount/changemtrealitycheckinterval" -> {
                req.str("realityCheckInterval")?.toIntOrNull()?.let { u.realityCheckMinutes = it }
                Res.ok(mapOf("success" to true, "realityCheckInterval" to u.realityCheckMinutes, "mtRealityCheckInterval" to u.realityCheckMinutes))
            }
            // the casino game's reality check: once turned on, the popup's figures come after the
            // player's interval (in minutes; 0 for at once); the answer to the popup is taken as is
            p == "useraccount/realitycheckenable" -> {
                val profileId = u.profileId
                java.util.Timer(true).schedule(object : java.util.TimerTask() {
                    override fun run() = Hubs.pushAccount(profileId, "RealityCheck", mapOf("Info" to mapOf(
                        "pnL" to "-20.00", "totalBet" to "50.00", "minutesPlaying" to u.realityCheckMinutes.toDouble()
                    )))
                }, u.realityCheckMinutes * 60_000L + 3_000)
                Res.ok(mapOf("success" to true))
            }
            p == "useraccount/realitycheckupdate" -> Res.ok(mapOf("success" to true))
            p.startsWith("useraccount/odds-representation/") -> {
                req.segments.last().toIntOrNull()?.takeIf { it in 1..3 }?.let { u.oddsRepresentation = it }
                Res.ok(sessionModel(s))
            }
            p == "useraccount/update-language" || p == "useraccount/changelanguage" -> {
                (req.str("language") ?: req.str("languageSysname"))?.let { u.language = it }
                Res.ok(mapOf("success" to true, "message" to "", "session" to sessionModel(s)))
            }
            p == "useraccount/set-tnc-version" -> { u.tncVersion++; Res.ok(mapOf("success" to true, "message" to "")) }
            p == "useraccount/wallet-history-search" -> {
                val mine = synchronized(Store.transactions) { Store.transactions.filter { it["profileId"] == u.profileId }.reversed() }
                Res.ok(mapOf("items" to mine.map { t ->
                    mapOf(
                        "id" to t["id"], "amount" to t["amount"], "placementDate" to date(t["date"] as Long),
                        "placementDateUnix" to (t["date"] as Long) / 1000, "updated" to date(t["date"] as Long),
                        "updatedUnix" to (t["date"] as Long) / 1000, "userWalletActionType" to t["type"],
                        "description" to t["type"], "methodDescription" to t["type"], "status" to "Completed", "statusByte" to 1
                    )
                }, "startIndex" to 0, "count" to mine.size, "totalAmount" to mine.sumOf { it["amount"] as Double }, "durationSearchExceeded" to false))
            }
            p == "useraccount/wallet-lifetime-amount" -> Res.ok(mapOf("amount" to synchronized(Store.transactions) {
                Store.transactions.filter { it["profileId"] == u.profileId && it["type"] == "Deposit" }.sumOf { it["amount"] as Double }
            }))
            p == "useraccount/set-iovation-info" || p == "useraccount/update-kyc-category" -> Res.ok(mapOf("value" to "ok"))
            p == "useraccount/update-user-limits" -> Res.ok(mapOf("success" to true, "message" to ""))
            p == "account-api/update-aml-form-on-session" -> Res.ok(sessionModel(s))
            p == "account-api/retrieve-aml-forms-configurations" -> Res.ok(mapOf("fields" to amlFields))
            // a skipped questionnaire is not asked again
            p == "account-api/skip-aml-forms" -> {
                req.str("formSysname")?.let { u.amlForms.remove(it) }
                Res.ok(sessionModel(s))
            }
            // an empty answer when all are cancelled (their amounts go back to the funds); else the first
            // id that is not pending, with the code -2 (not found or no longer pending)
            p == "pay/api/cancelwithdraws" -> {
                val ids = req.json.getAsJsonArray("paymentActionLogIds")?.map { it.asInt }.orEmpty()
                val cancelled = synchronized(u) { u.pendingWithdraws.filter { it.id in ids }.also { u.pendingWithdraws.removeAll(it) } }
                cancelled.forEach { move(u, it.amount, "VOIDWITHDRAW") }
                val missing = ids.firstOrNull { id -> cancelled.none { it.id == id } }
                Res.ok(if (missing == null) mapOf<String, Int>() else mapOf(missing.toString() to -2))
            }
            p == "useraccount/get-pending-withdraws" -> {
                val pending = synchronized(u) { u.pendingWithdraws.toList() }
                Res.ok(mapOf("totalRequestedWithdrawAmount" to pending.sumOf { it.amount }, "isCoolOffPeriod" to false, "count" to pending.size,
                    "pendingWithdraws" to pending.map { w -> mapOf("walletActionId" to w.id, "paymentActionLogId" to w.id, "method" to w.method,
                        "amount" to w.amount, "requestDate" to date(w.date), "requestDateUnix" to w.date / 1000) }))
            }
            p == "pay/api/getlastdeposit" -> Res.ok(Store.config("lastDeposit"))
            p == "useraccount/inbox/messages" -> Res.ok(inbox(u))
            p == "useraccount/inbox/indicator" -> Res.ok(mapOf("userHasMessages" to Store.data.messages.any { it.id !in u.readMessages }))
            p == "useraccount/inbox/read" -> {
                val id = req.str("messageID")?.toIntOrNull()
                val known = Store.data.messages.any { it.id == id }
                if (known) u.readMessages.add(id!!)
                Res.ok(mapOf("messageRead" to known))
            }
            else -> null
        }
    }

    /** The alerts that the data set offers for an event's sport, with the ones the device chose. */
    private fun eventAlerts(req: Req, submit: Boolean): Res {
        val eventId = (req.json.get("betContextId") ?: req.json.get("betContextID"))?.asInt ?: 0
        val key = req.str("deviceID").orEmpty() to eventId
        if (submit) Store.alerts[key] = req.json.getAsJsonArray("topics")?.map { it.asString }.orEmpty()
        val chosen = Store.alerts[key].orEmpty()
        val offered = Store.config("eventAlerts").entrySet().map { (sys, text) -> mapOf("sysName" to sys, "text" to text.asString, "isSelected" to (sys in chosen)) }
        return Res.ok(if (submit) mapOf("success" to true, "alerts" to offered) else offered)
    }

    private fun login(req: Req, s: Session): Res {
        val u = Store.data.users.firstOrNull { it.username.equals(req.str("Username"), true) }
        val refused = when {
            u == null || u.password != req.str("Password") -> "Invalid username or password."
            u.closed -> "The account is closed."
            u.excludedUntil > System.currentTimeMillis() -> "The account is excluded from betting for now."
            else -> null
        }
        if (refused != null) return Res.ok(mapOf("Success" to false, "_Message" to refused, "UserState" to "LoginFailed"))
        return loggedIn(s, u!!)
    }

    private fun autoLogin(req: Req, s: Session): Res {
        val u = Store.tokens[req.str("token")]?.let(Store::user)
            ?: return Res.unauthorized()
        return loggedIn(s, u)
    }

    private fun loggedIn(s: Session, u: User): Res {
        s.profileId = u.profileId
        s.loginAt = System.currentTimeMillis()
        val token = UUID.randomUUID().toString()
        Store.tokens[token] = u.profileId
        return Res.ok(mapOf("Success" to true, "authToken" to token, "UserState" to "OK", "ShowNoDepositers" to (u.funds == 0.0 && noDeposits(u)), "UserSessionModel" to sessionModel(s)))
    }

    private fun noDeposits(u: User) = synchronized(Store.transactions) {
        Store.transactions.none { it["profileId"] == u.profileId && it["type"] == "Deposit" }
    }

    /** The session as the app reads it (ServerUserModel): a guest, or the logged-in user with funds. */
    fun sessionModel(s: Session): Map<String, Any?> {
        val u = Store.user(s.profileId)
        val headers = Store.config("headers")
        val base = mapOf(
            "sessionId" to s.id, "virtualSessionId" to s.id, "serverIp" to "backend",
            "applicationName" to headers.get("applicationName")?.asString, "domainKey" to headers.get("domainKey")?.asString,
            "countrySysname" to (headers.get("countrySysname")?.asString ?: "MX"),
            "currencySysname" to (headers.get("currencySysname")?.asString ?: "MXN"), "currencySymbol" to "$",
            "timeZone" to "America/Mexico_City", "timeZoneOffset" to "-06:00", "userTimeStampUnix" to System.currentTimeMillis() / 1000,
            "bettingGenericAppSettings" to mapOf("bettingAllowed" to true)
        )
        if (u == null) return base + mapOf("isAuthenticated" to false, "profileId" to 0, "languageSysname" to "es-MX", "oddsRepresentation" to 1, "userGroupSysname" to "GUEST")
        return base + mapOf(
            "isAuthenticated" to true, "profileId" to u.profileId, "username" to u.username, "firstName" to u.firstName,
            "email" to u.email, "funds" to u.funds, "walletDetails" to wallet(u), "languageSysname" to u.language,
            "oddsRepresentation" to u.oddsRepresentation, "userGroupSysname" to "DEFAULT",
            "freeBetAmountText" to if (u.freeBet > 0) "$%.2f".format(Locale.ROOT, u.freeBet) else "",
            "showInboxIndicator" to Store.data.messages.any { it.id !in u.readMessages }, "pendingWithdraws" to false,
            "lastLogin" to date(s.loginAt), "newTncsVersion" to (u.tncVersion < tncVersions.size), "depositLimitRestriction" to u.depositLimitRestriction,
            "bannedFromCasino" to false, "bannedFromPoker" to false, "isVerificationDocumentRequired" to u.verificationDocumentRequired,
            "showAmlThresholdForm" to ("AmlThreshold" in u.amlForms), "showAmlMediumRiskForm" to ("AmlMediumRisk" in u.amlForms),
            "enablePredictionChallenge" to true, "showNotificationWarning" to (u.cmsWarning != null),
            "documentsVerification" to mapOf("address" to 1, "age" to 1, "email" to 1, "id" to 1, "kyc" to 1, "sow" to 1, "otherDocs" to 1),
            "vipType" to mapOf("id" to 1, "sysname" to u.vipType)
        )
    }

    /** The AML questionnaire's questions (the same for each form), each a choice of answers. */
    private val amlFields = listOf(
        "nationality" to ("Nacionalidad" to listOf("MX" to "Mexicana", "OTHER" to "Otra")),
        "residentialStatus" to ("Situación de residencia" to listOf("RESIDENT" to "Residente", "NONRESIDENT" to "No residente")),
        "employmentStatus" to ("Situación laboral" to listOf("EMPLOYED" to "Empleado", "SELFEMPLOYED" to "Independiente", "UNEMPLOYED" to "Sin empleo")),
        "industry" to ("Sector" to listOf("FINANCE" to "Finanzas", "RETAIL" to "Comercio")),
        "jobTitle" to ("Puesto" to listOf("FINANCE:ANALYST" to "Analista", "RETAIL:MANAGER" to "Gerente de tienda")),
        "grossAnnualSalary" to ("Ingreso anual bruto" to listOf("LOW" to "Hasta 200,000", "HIGH" to "Más de 200,000")),
        "otherSourcesOfWealth" to ("Otras fuentes de ingresos" to listOf("NONE" to "Ninguna", "INVESTMENTS" to "Inversiones")),
        "valueOfOtherSourcesOfWealth" to ("Monto de otras fuentes" to listOf("LOW" to "Hasta 100,000", "HIGH" to "Más de 100,000"))
    ).associate { (key, question) ->
        key to mapOf(
            "sysname" to key.replaceFirstChar { it.uppercase(Locale.ROOT) }, "key" to key, "caption" to question.first, "isRequired" to true,
            // a job title belongs to its sector
            "options" to question.second.map { (v, c) -> mapOf("sysname" to v, "value" to v, "caption" to c, "parentSysname" to v.substringBefore(':', ""), "isSelected" to false) }
        )
    }

    fun wallet(u: User) = mapOf(
        "funds" to u.funds, "withdrawableFunds" to u.withdrawable,
        "bonusData" to mapOf("sysname" to "BONUS", "bonusMoney" to u.bonus, "bonusCredits" to 0.0, "bonusTarget" to 0.0)
    )

    /** Funds moved: the wallet's total and withdrawable part, a history line and a FundsChanged push. */
    fun move(u: User, amount: Double, type: String) {
        synchronized(u) {
            u.funds = Math.round((u.funds + amount) * 100) / 100.0
            u.withdrawable = Math.round((u.withdrawable + amount).coerceIn(0.0, u.funds) * 100) / 100.0
        }
        Store.addTransaction(u, type, amount)
        Hubs.pushAccount(u.profileId, "FundsChanged", mapOf("Funds" to u.funds))
        if (type == "BetPlaced" || type == "Cashout") countLoss(u, -amount)
    }

    /** Stakes less returns count against the user's loss limits; the account hub is told when 80 or 100 per cent is passed. */
    private fun countLoss(u: User, loss: Double) {
        val passed = synchronized(u) {
            u.limits.filter { it.type == "loss" && it.amount > 0 }.mapNotNull { l ->
                val before = l.used * 100 / l.amount
                l.used = (l.used + loss).coerceAtLeast(0.0)
                listOf(100.0, 80.0).firstOrNull { before < it && l.used * 100 / l.amount >= it }?.let { step ->
                    mapOf("LimitPeriod" to l.period, "Reached" to (step == 100.0), "ReachedStep" to step, "Value" to l.amount,
                        "PlayedValue" to l.used, "RemainingValue" to (l.amount - l.used).coerceAtLeast(0.0))
                }
            }
        }
        if (passed.isNotEmpty()) Hubs.pushAccount(u.profileId, "LossLimitsReached", mapOf("Limits" to passed))
    }

    private fun contact(u: User) = listOf("email", "phone", "sms").associateWith { u.contact[it] ?: false }
    private fun gdpr(u: User) = listOf("ProfileCreation", "SocialCookies").associateWith { u.gdpr[it] ?: false }

    private fun details(u: User) = mapOf(
        "username" to u.username, "firstName" to u.firstName, "lastName" to u.lastName, "email" to u.email,
        "phone" to u.phone, "birthDate" to u.birthDate, "address" to u.address, "city" to u.city, "postCode" to u.postCode,
        "country" to "México", "language" to u.language, "realityCheckInterval" to u.realityCheckMinutes,
        "mtRealityCheckInterval" to u.realityCheckMinutes,
        "changeLanguageModel" to mapOf("userInput" to mapOf("fields" to mapOf("language" to mapOf(
            "name" to "language",
            "options" to listOf("es-MX" to "Español", "en-US" to "English").map { (v, c) -> mapOf("value" to v, "caption" to c, "sysname" to v) }
        )))),
        "accountManagementOptions" to Store.config("accountManagement"),
        "limitsWrapperModel" to limitsWrapper(u),
        "contactSettingsWrapperModel" to mapOf("existingModel" to contact(u)),
        "gdprSettingsWrapperModel" to mapOf("model" to gdpr(u)),
        "withdrawSettingsWrapperModel" to mapOf("success" to true, "changeWithdrawSettingsModel" to mapOf("isAbleToCancelWithdraws" to true, "remainingCooloff" to 0.0)),
        "personalInfo" to mapOf("nationality" to "MX")
    )

    private val periods = listOf("daily", "weekly", "monthly")

    private fun setLimits(u: User, type: String, body: com.google.gson.JsonObject) = synchronized(u) {
        periods.forEach { period ->
            val v = body.get("${period}Limit") ?: return@forEach
            u.limits.removeAll { it.type == type && it.period == period }
            if (!v.isJsonNull && v.asDouble > 0)
                u.limits.add(Limit().apply { this.type = type; this.period = period; amount = v.asDouble; id = Store.nextId().toInt() })
        }
    }

    /** The limits offered for a type, lowest first; the last is the highest one can set. */
    private fun choices(type: String) = if (type == "time") listOf(60, 120, 240, 480) else listOf(500, 1000, 5000, 10000, 50000)

    /** The first period whose limit in the body is above the highest one offered, if any. */
    private fun tooHigh(type: String, body: com.google.gson.JsonObject) =
        periods.firstOrNull { period -> body.get("${period}Limit")?.takeIf { !it.isJsonNull }?.asDouble?.let { it > choices(type).last() } == true }

    /** The welcome bonuses a new account may choose from; the one with id 0 is the choice of none. */
    private val welcomeBonuses = listOf(
        mapOf("bonusSchemeId" to 1, "sysname" to "SportsWelcome", "type" to "Sportsbook", "caption" to "Bono de bienvenida Deportes", "text" to "100% hasta 2000"),
        mapOf("bonusSchemeId" to 2, "sysname" to "CasinoWelcome", "type" to "Casino", "caption" to "Bono de bienvenida Casino", "text" to "100% hasta 5000"),
        mapOf("bonusSchemeId" to 0, "sysname" to "NoBonus", "type" to "Sportsbook", "caption" to "Sin bono", "text" to "")
    )

    private fun bonusModel(u: User) = mapOf(
        "bonusSection" to true, "limitsSection" to true, "promoCode" to "", "contactSettings" to false,
        "banner" to mapOf("source" to "", "actionButtons" to mapOf("actionName" to "", "actionLink" to "", "mobile" to mapOf("caption" to "", "link" to ""))),
        "favouriteTeam" to mapOf("options" to listOf<Any>()), "documents" to mapOf<String, Any>(),
        // a new account sets its limits here: a chosen period's limits may not be left empty
        "limits" to userLimits(u, optional = false), "schemes" to welcomeBonuses
    )

    /** Keeps the new account's choices: the bonus (null for none), the limits per type and period, the news preferences. */
    private fun submitBonus(req: Req, s: Session, u: User): Res {
        val bonus = welcomeBonuses.firstOrNull { it["sysname"] == req.str("welcomeBonusSchemeSysname") }
        val limits = listOf("deposit", "loss", "time", "turnover").mapNotNull { type -> req.json.getAsJsonObject("limits")?.getAsJsonObject("${type}Limits")?.let { type to it } }
        val over = limits.firstNotNullOfOrNull { (type, body) -> tooHigh(type, body)?.let { "The $it $type limit can be at most ${choices(type).last()}." } }
        val error = if (bonus == null) "Choose a welcome bonus." else over
        if (error != null) return Res.ok(mapOf("success" to false, "errors" to mapOf("fields" to listOf(mapOf("key" to "limits", "message" to error, "errorCode" to "Invalid"))), "session" to sessionModel(s)))
        u.welcomeBonus = bonus!!["sysname"].takeIf { bonus["bonusSchemeId"] != 0 } as String?
        limits.forEach { (type, body) -> setLimits(u, type, body) }
        req.json.getAsJsonObject("newsletterPreferences")?.let { n ->
            mapOf("email" to "receiveNews", "sms" to "receiveSms", "phone" to "receivePhone").forEach { (k, v) -> n.get(v)?.takeIf { !it.isJsonNull }?.let { u.contact[k] = it.asBoolean } }
        }
        return Res.ok(mapOf("success" to true, "session" to sessionModel(s)))
    }

    private fun limits(u: User, type: String, optional: Boolean = true): Map<String, Any?> = periods.associate { period ->
        val current = u.limits.firstOrNull { it.type == type && it.period == period }?.amount?.toInt()
        val choices = choices(type)
        "${period}Limit" to mapOf(
            "currentLimit" to current?.let { mapOf("value" to it, "caption" to it.toString(), "captionInt" to it) },
            "options" to choices.map { mapOf("value" to it, "caption" to it.toString(), "captionInt" to it) },
            "defaultValue" to 0, "min" to 0, "max" to choices.last(), "applicableValue" to current, "acceptNullable" to optional
        )
    }

    private fun userLimits(u: User, optional: Boolean = true) = mapOf(
        "depositLimits" to limits(u, "deposit", optional), "lossLimits" to limits(u, "loss", optional), "timeLimits" to limits(u, "time", optional),
        "turnoverLimits" to limits(u, "turnover", optional)
    )

    private fun limitsWrapper(u: User): Map<String, Any?> {
        val all = userLimits(u) + mapOf("availabilityLimits" to mapOf<String, Any>(), "sportsbookWagerLimits" to limits(u, "wager"))
        return mapOf("limits" to all, "enforcedLimits" to all, "userRequests" to mapOf<String, Any>())
    }

    private fun inbox(u: User) = mapOf(
        "freeBetAmountText" to "", "freeBetsCount" to 0, "hasPromoCode" to false,
        "unreadMessages" to Store.data.messages.count { it.id !in u.readMessages },
        "messages" to Store.data.messages.map { m ->
            mapOf(
                "id" to m.id, "contentText" to "${m.title}\n${m.body}", "isRead" to (m.id in u.readMessages),
                "dateValidFrom" to date(System.currentTimeMillis() - m.id * 3600_000L), "showIndicator" to (m.id !in u.readMessages)
            )
        }
    )
}
