// Part of the backend stand-in (see Backend.kt): spt/betslips/... (the session's bet slip: toggle,
// amounts, submit), openbets/... and OpenBetsByBetContext/... (open bets, cash-out, partial cash-out,
// auto cash-out rules) and useraccount/bet-history-search. A submitted slip takes its stake from the
// user's funds and turns into open bets; a cash-out settles the bet (or a share of its stake) at its
// current value and pays that back.
package backend

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

object BetsApi {

    private const val MIN_STAKE = 1.0

    fun handle(req: Req, s: Session): Res? {
        val p = req.lower
        return when {
            p.startsWith("spt/betslips/") || p.startsWith("betslip/") -> slip(req, s, p.substringAfterLast('/'))
            p == "openbets" || p.startsWith("openbets/") || p.startsWith("openbetsbybetcontext") -> openBets(req, s)
            p == "useraccount/bet-history-search" -> history(req, s)
            else -> null
        }
    }

    // ---- bet slip -----------------------------------------------------------------------------

    private fun slip(req: Req, s: Session, action: String): Res {
        val slip = s.slip
        synchronized(slip) {
            when (action) {
                "toggleitem" -> {
                    val (e, m, pick) = Store.byInstance(req.str("betInstanceId")?.toLongOrNull())
                        ?: return Res(404, "Selection not found")
                    slip.receipt = null
                    slip.error = null
                    if (slip.picks.removeIf { it.marketId == m.id && it.code == pick.code }) return Res.ok(slipModel(s))
                    slip.picks.removeAll { it.marketId == m.id }
                    if (slip.picks.size >= maxSelections())
                        return Res(400, Store.gson.toJson(mapOf("\$type" to "Betslip.MaxSelections", "maxSelections" to maxSelections())))
                    slip.picks.add(Slip(e.id, m.id, pick.code, pick.price))
                }
                "removeselection" -> slip.picks.removeAll { selId(it) == req.str("selectionId") }
                "clear" -> { slip.picks.clear(); slip.amounts.clear(); slip.receipt = null }
                "acceptchanges" -> slip.picks.forEach { it.price = current(it) ?: it.price }
                "updateoddschangestrategy" -> req.str("oddsChangeStrategy")?.let { slip.oddsStrategy = it }
                "togglekeepselections" -> slip.keepSelections = !slip.keepSelections
                "togglebetbuilder" -> req.json.get("betContextId")?.takeIf { !it.isJsonNull }?.asInt?.let { id ->
                    if (!slip.betBuilderEvents.remove(id) && Store.event(id)?.markets?.any { it.betBuilder } == true) slip.betBuilderEvents.add(id)
                }
                "acknowledgeerror" -> slip.error = null
                "acknowledgereceipt" -> {
                    slip.receipt = null
                    if (req.json.get("keepSelections")?.asBoolean != true && !slip.keepSelections) { slip.picks.clear(); slip.amounts.clear() }
                }
                "saveamounts" -> {
                    amounts(req, slip)
                    val model = state(s)
                    return Res.ok(mapOf("combinationFinancials" to (model["combinations"] as List<*>).map { c ->
                        c as Map<*, *>; mapOf("combinationId" to c["id"], "amount" to c["amount"], "financials" to c["financials"])
                    }, "totals" to model["totals"]))
                }
                "submit" -> {
                    amounts(req, slip)
                    val u = Store.user(s.profileId)
                    if (u == null) slip.error = "MustLogin" else submit(u, s)
                }
                "rebetticket" -> {
                    val bet = synchronized(Store.bets) { Store.bets.firstOrNull { it.id.toString() == req.str("ticketId") } }
                    bet?.picks?.forEach { b -> if (slip.picks.none { it.marketId == b.marketId }) slip.picks.add(Slip(b.eventId, b.marketId, b.code, current(b) ?: b.price)) }
                }
                "ticketnotificationssubscribe", "ticketnotificationsunsubscribe" -> return Res.ok(mapOf("type" to action, "success" to true))
                "sharebetslip" -> {
                    val ids = req.json.getAsJsonArray("items")?.mapNotNull { it.asJsonObject.get("compositeId")?.asString?.substringAfterLast('-')?.toLongOrNull() }.orEmpty()
                    val id = Store.nextId()
                    Store.shares[id.toString()] = ids
                    return Res.ok(mapOf("betslipId" to id))
                }
                "getsharedbetslip" -> {
                    val ids = Store.shares[req.str("betslipId")] ?: return Res.error(404, 404, "No shared bet slip")
                    return Res.ok(mapOf("id" to req.str("betslipId")!!.toLong(), "isBetBuilder" to false, "selections" to ids.mapNotNull { id ->
                        Store.byInstance(id)?.let { (e, m, _) -> mapOf("betInstanceId" to id, "betContextId" to e.id, "marketInstanceId" to m.id, "betContextTypeSysname" to "MATCH") }
                    }))
                }
                "add" -> {
                    val ids = req.json.getAsJsonArray("selections")?.flatMap { sel ->
                        val o = sel.asJsonObject
                        (listOfNotNull(o.getAsJsonObject("betInstance")) + (o.getAsJsonArray("betInstances")?.map { it.asJsonObject } ?: listOf()))
                            .mapNotNull { it.get("betInstanceId")?.asString?.toLongOrNull() }
                    }.orEmpty()
                    val hash = java.util.UUID.randomUUID().toString().take(8)
                    Store.shares[hash] = ids
                    return Res.ok(mapOf("hash" to hash))
                }
                "get" -> {
                    val ids = Store.shares[req.str("hash")] ?: return Res.error(404, 404, "No shared bet slip")
                    slip.receipt = null
                    ids.mapNotNull(Store::byInstance).forEach { (e, m, pick) ->
                        slip.picks.removeAll { it.marketId == m.id }
                        slip.picks.add(Slip(e.id, m.id, pick.code, pick.price))
                    }
                }
            }
            return Res.ok(slipModel(s))
        }
    }

    private fun maxSelections() = Store.config("sportsBook").getAsJsonObject("betSlip")?.get("maxBetItems")?.asInt ?: 20

    private fun amounts(req: Req, slip: BetSlip) {
        val arr = runCatching { com.google.gson.JsonParser.parseString(req.body).asJsonArray }.getOrNull() ?: return
        arr.forEach { o ->
            val id = o.asJsonObject.get("combinationId")?.asString ?: return@forEach
            val amount = o.asJsonObject.get("amount")?.takeIf { !it.isJsonNull }?.asDouble ?: 0.0
            slip.amounts[id] = amount
        }
    }

    private fun current(slip: Slip) = Store.findPick(slip.eventId, slip.marketId, slip.code)?.third?.price

    private fun selId(p: Slip) = Store.findPick(p.eventId, p.marketId, p.code)?.let { (_, m, pick) -> Store.instanceId(m, pick).toString() }
        ?: "${p.marketId}"

    /** Places the staked combinations, or leaves the slip in its Error state with the reason's type. */
    private fun submit(u: User, s: Session) {
        val slip = s.slip
        val combos = combinations(slip).filter { (slip.amounts[it.first] ?: 0.0) > 0 }
        val cost = combos.sumOf { slip.amounts[it.first]!! }
        slip.error = when {
            slip.picks.isEmpty() -> "EmptySelections"
            combos.isEmpty() -> "NothingToSubmit"
            cost > u.funds -> "NotEnoughFunds"
            combos.any { slip.amounts[it.first]!! < MIN_STAKE } -> "FailedCombinations"
            slip.picks.any { current(it) == null } -> "FailedCombinations"
            slip.oddsStrategy == "Reject" && slip.picks.any { current(it) != it.price } -> "FailedCombinations"
            else -> null
        }
        if (slip.error != null) return
        slip.picks.forEach { it.price = current(it)!! }
        val placed = combos.map { (id, picks) -> Bet(Store.nextId(), u.profileId, picks.map { Slip(it.eventId, it.marketId, it.code, it.price) }, slip.amounts[id]!!, System.currentTimeMillis()) }
        synchronized(Store.bets) { Store.bets.addAll(placed) }
        AccountApi.move(u, -cost, "BetPlaced")
        slip.receipt = placed
    }

    /** The slip's combinations: one single per selection and, for two or more, the accumulator. */
    private fun combinations(slip: BetSlip): List<Pair<String, List<Slip>>> =
        slip.picks.map { "S-${selId(it)}" to listOf(it) } + if (slip.picks.size > 1) listOf("ACC" to slip.picks.toList()) else listOf()

    private fun price(value: Double) = mapOf("value" to value, "text" to Odds.text(value))

    private fun state(s: Session): Map<String, Any?> {
        val slip = s.slip
        val receipt = slip.receipt
        if (slip.picks.isEmpty() && receipt == null && slip.error == null) return mapOf("\$type" to "Empty")
        val selections = slip.picks.map { p ->
            val (e, m, pick) = Store.findPick(p.eventId, p.marketId, p.code)!!
            val now = price(pick.price)
            mapOf(
                "\$type" to "Selection.Single", "id" to selId(p), "betContextId" to e.id.toString(),
                "betContextCaption" to "${e.home} - ${e.away}", "competitionContextSysname" to "L${e.leagueId}",
                "betContextTypeSysname" to "MATCH", "isActive" to p.active, "isBanker" to false,
                "betContextState" to mapOf("isInPlay" to (e.live != null), "isLive" to (e.live != null), "isActive" to true),
                "competitorsCaptions" to mapOf("\$type" to "TeamMatch", "homeTeamCaption" to e.home, "awayTeamCaption" to e.away),
                "betInstanceState" to mapOf(
                    "betInstanceId" to selId(p), "marketInstanceId" to m.id.toString(), "marketId" to m.id,
                    "offerBetCaption" to pick.caption, "offerCaption" to m.caption, "selectedOdds" to mapOf("price" to price(p.price)),
                    "previousSelectedOdds" to mapOf("price" to price(p.price)), "currentOdds" to mapOf("price" to now)
                ),
                "errors" to if (pick.price != p.price) listOf(mapOf("\$type" to "PriceChanged", "betInstanceId" to selId(p))) else listOf()
            )
        }
        val combinations = combinations(slip).map { (id, picks) ->
            val odds = picks.fold(1.0) { acc, it -> acc * (current(it) ?: it.price) }
            val amount = slip.amounts[id] ?: 0.0
            mapOf(
                "\$type" to if (picks.size == 1) "Combination.Single" else "Combination.Accumulator", "id" to id,
                "selectionId" to selId(picks.first()), "selectionIds" to picks.map(::selId), "amount" to amount,
                "prices" to mapOf("current" to price(odds), "previous" to price(picks.fold(1.0) { acc, it -> acc * it.price })),
                "financials" to mapOf("cost" to amount, "payout" to Math.round(amount * odds * 100) / 100.0, "tax" to 0.0, "taxBonus" to 0.0, "costDiscount" to 0.0, "bonus" to mapOf("amount" to 0.0, "factor" to 0.0), "bonusSteps" to listOf<Any>()),
                "errors" to listOf<Any>()
            )
        }
        val totals = mapOf(
            "cost" to combinations.sumOf { it["amount"] as Double },
            "payout" to combinations.sumOf { (it["financials"] as Map<*, *>)["payout"] as Double },
            "tax" to 0.0, "taxBonus" to 0.0, "bonus" to 0.0, "costDiscount" to 0.0
        )
        val base = mapOf("selections" to selections, "combinations" to combinations, "totals" to totals, "changesDetected" to selections.any { (it["errors"] as List<*>).isNotEmpty() })
        slip.error?.let { return base + mapOf("\$type" to "Error", "errors" to listOf(mapOf("\$type" to it, "combinationIds" to combinations.map { c -> c["id"] }))) }
        return if (receipt != null) base + mapOf("\$type" to "Receipt", "placedTickets" to receipt.mapIndexed { i, b ->
            mapOf("ticketId" to b.id.toString(), "placedAt" to AccountApi.date(b.placedAt), "combinationId" to combinations.filter { (slip.amounts[it["id"]] ?: 0.0) > 0 }.getOrNull(i)?.get("id"))
        }) else base + mapOf("\$type" to "Input")
    }

    /** The bet slip as the app reads it (BetSlipResponse). */
    fun slipModel(s: Session): Map<String, Any?> {
        val u = Store.user(s.profileId)
        val currency = Store.config("headers").get("currencySysname")?.asString ?: "MXN"
        return mapOf(
            "id" to s.slip.id.toString(), "state" to state(s),
            "player" to if (u != null) mapOf("\$type" to "Authenticated", "currencySysname" to currency, "id" to u.profileId.toString(), "availableFreeBets" to listOf<Any>(), "oddsChangeStrategy" to s.slip.oddsStrategy)
            else mapOf("\$type" to "Anonymous", "currencySysname" to currency, "oddsChangeStrategy" to s.slip.oddsStrategy),
            "betContextModes" to s.slip.betBuilderEvents.map { mapOf("betContextId" to it.toString(), "isBetBuilder" to true) },
            "settings" to mapOf("maxSelections" to maxSelections(), "betBuilderMinItems" to 2, "betBuilderMaxItems" to 10, "maxAmount" to 100000.0)
        )
    }

    // ---- open bets and cash-out ---------------------------------------------------------------

    /** What the bet is worth now: the stake grown by the placed odds over the current odds, less a margin. */
    fun cashoutValue(b: Bet): Double {
        val now = b.picks.fold(1.0) { acc, it -> acc * (current(it) ?: it.price) }
        return Math.round(b.stake * b.odds / now * 0.95 * 100) / 100.0
    }

    private fun openBets(req: Req, s: Session): Res {
        val u = Store.user(s.profileId) ?: return Res.unauthorized()
        val p = req.lower
        when {
            p.endsWith("submitcashout") -> {
                val id = req.str("UserBetId")?.toLongOrNull()
                val bet = synchronized(Store.bets) { Store.bets.firstOrNull { it.id == id && it.profileId == u.profileId && it.state == "Open" } }
                    ?: return Res.error(400, 6200, "The bet can't be cashed out")
                val value = cashoutValue(bet)
                // The app asks for the part of the stake it cashes out: the whole stake (betAmount)
                // or, for a partial cash-out, a share of it.
                val asked = req.json.get("CashoutAmount")?.asDouble ?: bet.stake
                if (asked > bet.stake + 0.01) {
                    bet.payout = value
                    return Res.ok(openBetsModel(u, bet.id, 4))
                }
                if (asked < bet.stake - 0.01) {
                    // A partial cash-out: that share of the value is paid and the rest of the stake stays on.
                    val paid = Math.round(value * asked / bet.stake * 100) / 100.0
                    bet.stake = Math.round((bet.stake - asked) * 100) / 100.0
                    AccountApi.move(u, paid, "Cashout")
                    return Res.ok(openBetsModel(u, bet.id, 1))
                }
                bet.state = "CashedOut"; bet.payout = value
                AccountApi.move(u, value, "Cashout")
                return Res.ok(openBetsModel(u, bet.id, 3))
            }
            p.endsWith("submitautocashoutrules2") || p.endsWith("cancelautocashoutrules") -> {
                val id = req.str("ticketId")?.toLongOrNull()
                val bet = synchronized(Store.bets) { Store.bets.firstOrNull { it.id == id && it.profileId == u.profileId && it.state == "Open" } }
                    ?: return Res.ok(mapOf("isSuccessful" to false))
                val cancel = p.endsWith("cancelautocashoutrules")
                bet.autoUpper = if (cancel) null else req.json.get("autoCashoutUpperLimit")?.takeUnless { it.isJsonNull }?.asDouble
                bet.autoLower = if (cancel) null else req.json.get("autoCashoutLowerLimit")?.takeUnless { it.isJsonNull }?.asDouble
                return Res.ok(mapOf("isSuccessful" to true))
            }
            p.contains("/acknowledge/") -> synchronized(Store.bets) {
                Store.bets.firstOrNull { it.id.toString() == req.segments.last() && it.state == "CashedOut" }?.state = "Settled"
            }
        }
        val context = req.segments.getOrNull(1)?.toIntOrNull()
        return Res.ok(openBetsModel(u, null, 1, context))
    }

    private fun openBetsModel(u: User, focus: Long?, mode: Int, eventId: Int? = null): Map<String, Any?> {
        val mine = synchronized(Store.bets) {
            Store.bets.filter { it.profileId == u.profileId && (it.state == "Open" || (it.state == "CashedOut" && it.id == focus)) }
                .filter { b -> eventId == null || b.picks.any { it.eventId == eventId } }
                .sortedByDescending { it.placedAt }
        }
        return mapOf("fundsFloored" to u.funds, "openBets" to mapOf(
            "currentPage" to 1, "lastPage" to 1, "totalCount" to mine.size, "delayedCashoutRetryDelay" to "00:00:02",
            "items" to mine.map { b -> openBet(b, if (b.id == focus) mode else 1) }
        ))
    }

    private fun openBet(b: Bet, mode: Int): Map<String, Any?> {
        val value = if (b.state == "Open") cashoutValue(b) else b.payout
        val now = b.picks.fold(1.0) { acc, it -> acc * (current(it) ?: it.price) }
        return mapOf(
            "id" to b.id, "betAmount" to b.stake, "betCost" to b.stake, "withdrawableBetCost" to b.stake, "betCostDiscount" to 0.0,
            "cashoutAmount" to value, "cashoutNetReturns" to value, "settleStatus" to 0, "mode" to mode,
            "userBetTypeSysname" to if (b.picks.size == 1) "SINGLE" else "ACCUMULATOR",
            "userBetTypeCaption" to if (b.picks.size == 1) "Sencilla" else "Combinada", "oddsRepresentation" to Odds.representation,
            "isSettlementComplete" to false, "cashoutPayoutFactor" to 1.0, "cashoutMinimumAmount" to 0.1,
            "cashoutMaximumReturns" to 100000.0, "partialCashoutEnabled" to true, "autoCashoutEnabled" to true,
            "autoCashoutUpperLimit" to b.autoUpper, "autoCashoutLowerLimit" to b.autoLower,
            "currentPrice" to now, "currentPriceText" to Odds.text(now), "isBetBuilder" to false,
            "placementDate" to AccountApi.date(b.placedAt) + "Z", "cashoutDate" to if (b.state == "CashedOut") AccountApi.date(System.currentTimeMillis()) + "Z" else null,
            "placementLiability" to mapOf("totalAmount" to Math.round(b.stake * b.odds * 100) / 100.0, "price" to b.odds, "priceText" to Odds.text(b.odds), "multiplier" to 1),
            "currentLiability" to mapOf("totalAmount" to Math.round(b.stake * now * 100) / 100.0, "price" to now, "priceText" to Odds.text(now), "multiplier" to 1),
            "betDefinitions" to b.picks.mapIndexed { i, it -> definition(it, i == 0, i == b.picks.lastIndex) }
        )
    }

    private fun definition(p: Slip, first: Boolean, last: Boolean): Map<String, Any?> {
        val found = Store.findPick(p.eventId, p.marketId, p.code)
        val e = found?.first
        val cur = found?.third?.price ?: p.price
        return mapOf(
            "betContextId" to p.eventId, "betContextCaption" to e?.let { "${it.home} - ${it.away}" }, "betInstanceId" to selId(p),
            "marketId" to p.marketId, "marketInstanceId" to p.marketId, "competitionContextSysname" to e?.let { "L${it.leagueId}" },
            "betTypeCaption" to found?.second?.caption, "predictionCaption" to found?.third?.caption, "code" to p.code, "result" to 0,
            "isBanker" to false, "betContextTypeSysname" to "MATCH", "placementPrice" to p.price,
            "placementPriceText" to Odds.text(p.price), "currentPrice" to cur, "currentPriceText" to Odds.text(cur),
            "isSuspended" to false, "currentIsLive" to (e?.live != null), "isFirstItem" to first, "isLastItem" to last
        )
    }

    /**
     * The user's bets placed within the search's days (DateFrom to DateTo) and of its status
     * (SearchInfo.Status: 1 pending, 2 settled, 3 won, 4 lost, 5 cashed out; none or 0 all). No bet
     * here is settled by a result, so a settled bet is a cashed-out one and none is won or lost.
     */
    private fun history(req: Req, s: Session): Res {
        val u = Store.user(s.profileId) ?: return Res.unauthorized()
        fun day(key: String) = req.json.getAsJsonObject(key)?.let { LocalDate.of(it["Year"].asInt, it["Month"].asInt, it["Day"].asInt) }
        val from = day("DateFrom")
        val to = day("DateTo")
        val status = req.json.getAsJsonObject("SearchInfo")?.get("Status")?.asInt ?: 0
        val mine = synchronized(Store.bets) { Store.bets.filter { it.profileId == u.profileId }.sortedByDescending { it.placedAt } }.filter { b ->
            val placed = Instant.ofEpochMilli(b.placedAt).atZone(ZoneId.systemDefault()).toLocalDate()
            (from == null || !placed.isBefore(from)) && (to == null || !placed.isAfter(to)) &&
                when (status) { 1 -> b.state == "Open"; 2, 5 -> b.state != "Open"; 3, 4 -> false; else -> true }
        }
        return Res.ok(mapOf(
            "startIndex" to 0, "count" to mine.size, "durationSearchExceeded" to false,
            "costTotalAmount" to mine.sumOf { it.stake }, "returnsTotalAmount" to mine.sumOf { it.payout },
            "items" to mine.map { b ->
                mapOf(
                    "id" to b.id, "amount" to b.stake, "cost" to b.stake, "possibleReturns" to Math.round(b.stake * b.odds * 100) / 100.0,
                    "returns" to b.payout, "cashoutAmount" to if (b.state == "Open") null else b.payout,
                    "settleStatus" to if (b.state == "Open") 0 else 5, "type" to if (b.picks.size == 1) "SINGLE" else "ACCUMULATOR",
                    "typeCaption" to if (b.picks.size == 1) "Sencilla" else "Combinada", "oddsRepresentation" to Odds.representation,
                    "placementDate" to AccountApi.date(b.placedAt) + "Z", "isBetBuilder" to false,
                    "items" to b.picks.mapIndexed { i, p ->
                        val f = Store.findPick(p.eventId, p.marketId, p.code)
                        mapOf(
                            "betContextCaption" to f?.first?.let { "${it.home} - ${it.away}" }.orEmpty(), "competitionContext" to (f?.first?.let { Store.league(it.leagueId)?.caption } ?: ""),
                            "betContextId" to p.eventId, "betTypeIndex" to 0, "betTypeCaption" to f?.second?.caption.orEmpty(),
                            "predictionCaption" to f?.third?.caption.orEmpty(), "betPrice" to p.price, "betPriceText" to Odds.text(p.price),
                            "marketInstanceId" to p.marketId, "result" to 0, "isLive" to (f?.first?.live != null), "isBanker" to false,
                            "betInstanceId" to selId(p), "code" to p.code, "isLastItem" to (i == b.picks.lastIndex)
                        )
                    }
                )
            }
        ))
    }
}
