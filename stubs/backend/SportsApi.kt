// Part of the backend stand-in (see Backend.kt): navigation/..., marketviews/... and spt/api/search:
// menus, coupons, location lists (live in play, scheduled, headlines, highlights, upcoming), event
// pages with markets and live data, search. Everything is built from the sports, leagues and
// events of the data set, with the live events' current score and odds.
package backend

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SportsApi {

    private val dayTime = SimpleDateFormat("dd/MM HH:mm", Locale.ROOT)
    private val day = SimpleDateFormat("dd/MM/yyyy", Locale.ROOT)

    private fun start(e: Event) = System.currentTimeMillis() + e.startsInMinutes * 60_000L
    private fun fmt(f: SimpleDateFormat, millis: Long) = synchronized(f) { f.format(Date(millis)) }

    fun handle(req: Req): Res? {
        val s = req.segments.map { it.lowercase() }
        val ints = req.segments.mapNotNull { it.toIntOrNull() }
        return when {
            req.lower.startsWith("navigation/menu/") -> Res.ok(menu(ints.last()))
            req.lower.startsWith("navigation/coupon/") -> Res.ok(coupon(ints, req.segments.getOrNull(5)))
            req.lower.startsWith("navigation/locationsubitems/") -> Res.ok(Store.data.sports.map { sp ->
                mapOf("marketViewGroupId" to sp.id * 100, "path" to sp.sysname.lowercase(), "caption" to sp.caption, "imageId" to sp.id)
            })
            // marketviews/statistics/{contentGroup}/{history}[/{team}[/{player}]]: the competition's, a team's or a player's
            s.size >= 4 && s[0] == "marketviews" && s[1] == "statistics" -> {
                val id = { i: Int -> req.segments.getOrNull(i)?.toIntOrNull() }
                specials().firstOrNull { it.get("historyId")?.asInt == id(3) }?.let { sp ->
                    when (s.size) {
                        4 -> mapOf(
                            "competitionHistoryBetContextId" to id(3), "popularMarketSysnames" to sp.get("popularMarketSysnames"),
                            "topPlayers" to topPlayers(sp), "stages" to stages(sp)
                        )
                        5 -> teamStatistics(sp, id(4))
                        else -> playerStatistics(sp, id(4), id(5))
                    }
                }?.let { Res.ok(it) } ?: Res(622, "Market view not found")
            }
            // the competition's events (a team page's markets): its league's events
            s.size >= 4 && s[0] == "marketviews" && s[1] == "competitionevents" ->
                specials().firstOrNull { it.get("historyId")?.asInt == ints.last() }?.let { Res.ok(leagueEvents(it.get("leagueId").asInt).first()) }
                    ?: Res(622, "Market view not found")
            // marketviews/competitions/{contentGroup}?betContextIds=..: the outright markets of the competition histories named
            s.size >= 3 && s[0] == "marketviews" && s[1] == "competitions" -> {
                val ids = req.query["betContextIds"].orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
                Res.ok(specials().filter { int(it, "historyId") in ids }.map(::outrights))
            }
            req.lower.startsWith("marketviews/horse-racing-overview2/") -> Res.ok(horseRacing())
            req.lower.startsWith("marketviews/horse-racing-race2/") ->
                Store.data.races.firstOrNull { it.id == ints.last() }?.let { Res.ok(raceCard(it)) } ?: Res(622, "Market view not found")
            s.size >= 4 && s[0] == "marketviews" && s[1] == "location" && s[2] == "v2" -> Res.ok(leagueEvents(ints.last()))
            s.size >= 3 && s[0] == "marketviews" && s[1] == "location" -> Res.ok(location(ints.last()))
            req.lower.startsWith("marketviews/event-info/") -> Res.ok(Store.event(ints.last())?.let { e ->
                listOf(Store.league(e.leagueId)?.caption, "${e.markets.size} mercados") + listOfNotNull(e.live?.let { "En vivo ${it.minute}'" })
            } ?: listOf<String>())
            req.lower.startsWith("marketviews/event-livedata") -> {
                val ids = ints.ifEmpty { req.query.values.flatMap { v -> v.split(',').mapNotNull { it.trim().toIntOrNull() } } }
                val list = ids.mapNotNull(Store::event).map(::liveDataOf)
                Res.ok(if (ints.isNotEmpty()) list.firstOrNull() else list)
            }
            s.size >= 4 && s[0] == "marketviews" && s[1] == "event" ->
                Store.event(ints[1])?.let { Res.ok(eventPage(it, req.segments.getOrNull(4))) } ?: Res(622, "Market view not found")
            s.size >= 3 && s[0] == "marketviews" && (s[1] == "competition" || s[1] == "coupon") ->
                Res.ok(competition(ints.getOrNull(1) ?: ints.last()))
            req.lower.startsWith("spt/api/search/event") -> {
                val word = req.query["word"].orEmpty().trim()
                Res.ok(if (word.length < 2) listOf() else Store.data.events.filter {
                    it.home.contains(word, true) || it.away.contains(word, true) || Store.league(it.leagueId)?.caption?.contains(word, true) == true
                }.map(::searchResult))
            }
            else -> null
        }
    }

    // ---- common parts -------------------------------------------------------------------------

    fun betItem(e: Event, m: Market, p: Pick) = mapOf(
        "id" to Store.instanceId(m, p).toString(), "code" to p.code, "caption" to p.caption, "price" to p.price,
        "oddsText" to Odds.text(p.price), "codeCaption" to p.code, "isAvailable" to !m.suspended,
        "isLastBet" to false, "betContextId" to e.id, "marketInstanceId" to m.id.toString()
    )

    private fun odds(e: Event, m: Market) = mapOf("marketId" to m.id, "betTypeSysname" to m.sysname, "betItems" to m.picks.map { betItem(e, m, it) })

    private fun captions(e: Event) = mapOf("type" to 1, "competitor1" to e.home, "competitor2" to e.away, "competitor1ImageId" to -1, "competitor2ImageId" to -1)

    private fun caption(e: Event) = "${e.home} - ${e.away}"

    private fun marketCaptions(events: List<Event>) = events.flatMap { it.markets.take(1) }.distinctBy { it.sysname }.map { m ->
        mapOf("betTypeSysname" to m.sysname, "marketCaption" to m.caption, "betCaptions" to m.picks.map { it.code })
    }

    private fun pathOf(e: Event): String {
        val l = Store.league(e.leagueId); val sp = l?.let { Store.sport(it.sportId) }
        return "${sp?.sysname?.lowercase()}/${l?.region?.lowercase()}/${l?.id}/${e.id}"
    }

    private fun pathLocations(l: League?) = listOfNotNull(
        l?.let { Store.sport(it.sportId) }?.let { mapOf("caption" to it.caption, "path" to it.sysname.lowercase(), "marketViewGroupId" to it.id * 100, "hasContents" to true) },
        l?.let { mapOf("caption" to it.caption, "path" to "${it.id}", "marketViewGroupId" to it.id, "hasContents" to true) }
    )

    /** Live data of a running event in the shape of the sport's live data model (SOCCER_MATCH...). */
    fun liveData(e: Event): Map<String, Any?>? {
        val live = e.live ?: return null
        return mapOf(
            "homeGoals" to live.home, "awayGoals" to live.away, "homeScore" to live.home, "awayScore" to live.away,
            "elapsed" to "%02d:00".format(live.minute), "gameInfo" to "${live.minute}'",
            "phaseSysname" to if (live.minute <= 45) "FIRST_HALF" else "SECOND_HALF",
            "phaseCaption" to if (live.minute <= 45) "1ª Parte" else "2ª Parte",
            "isLive" to true, "isInPlay" to true, "isInPlayPaused" to false, "isInterrupted" to false,
            "teamHomeScore" to listOf(live.home.toString()), "teamAwayScore" to listOf(live.away.toString()),
            "homeRedCards" to 0, "awayRedCards" to 0, "timeline" to listOf<Any>()
        )
    }

    private fun liveDataOf(e: Event) = mapOf("betContextId" to e.id, "eventSysname" to Store.sportOf(e)?.liveDataType, "liveData" to liveData(e))

    /** One event row of the coupon-like lists (GenericEventsBetViewItemModel and its kin). */
    private fun eventItem(e: Event): Map<String, Any?> {
        val l = Store.league(e.leagueId)
        return mapOf(
            "eventBetContextId" to e.id, "betContextId" to e.id, "startTime" to fmt(dayTime, start(e)), "startDate" to fmt(day, start(e)),
            "startTimeUTC" to AccountApi.date(start(e)), "startDateTimeUnix" to start(e) / 1000, "path" to pathOf(e), "numMarkets" to e.markets.size,
            "isLive" to (e.live != null), "isMatchZeroOdd" to false, "hasBetContextInfo" to false,
            "additionalCaptions" to captions(e), "caption" to caption(e), "competitionCaption" to l?.caption,
            "competitionHistoryCaption" to l?.caption, "regionCaption" to l?.region, "regionImageId" to (l?.regionImageId ?: 0),
            "competitionMarketViewId" to l?.id, "competitionLocationId" to l?.id, "competitionRootLocationId" to l?.sportId,
            "supportsActions" to true, "liveStreamingCountries" to "", "marketTags" to listOf<Any>(),
            "markets" to e.markets.map { odds(e, it) }, "eventSysname" to Store.sportOf(e)?.liveDataType,
            "liveData" to liveData(e)
        )
    }

    private fun eventsOf(kind: String): List<Event> {
        val all = Store.data.events
        return when (kind) {
            "inplay" -> all.filter { it.live != null }
            "scheduled", "upcoming" -> all.filter { it.live == null }.sortedBy { it.startsInMinutes }
            else -> all.sortedBy { it.startsInMinutes }
        }
    }

    // ---- navigation ---------------------------------------------------------------------------

    private fun menu(contentGroupId: Int) = mapOf(
        "locale" to "es-MX", "contentGroupId" to contentGroupId,
        "items" to Store.data.sports.map { sp ->
            val leagues = Store.data.leagues.filter { it.sportId == sp.id }
            mapOf(
                "navigationGroupId" to sp.id, "marketViewGroupId" to sp.id * 100, "sysname" to sp.sysname, "caption" to sp.caption,
                "path" to sp.sysname.lowercase(), "hasChildren" to leagues.isNotEmpty(), "imageId" to sp.id, "tags" to listOf<String>(),
                "subItems" to leagues.map { l ->
                    mapOf(
                        "navigationGroupId" to l.id, "marketViewGroupId" to l.id, "sysname" to "L${l.id}", "caption" to l.caption,
                        "path" to "${sp.sysname.lowercase()}/${l.id}", "hasChildren" to false, "imageId" to l.regionImageId, "subItems" to listOf<Any>()
                    )
                }
            )
        }
    )

    /**
     * navigation/coupon/v2/{contentGroup}/{group}[/{leagues}]: the leagues of the sport (or of all sports) with their
     * events; with leagues named (comma-separated, the league page), only those. Each league has one tab, its events.
     */
    private fun coupon(ints: List<Int>, named: String?): Map<String, Any?> {
        val sport = Store.data.sports.firstOrNull { sp -> ints.drop(1).any { it == sp.id || it == sp.id * 100 } }
        val ids = named?.split(',')?.mapNotNull { it.trim().toIntOrNull() }
        val leagues = Store.data.leagues.filter { (sport == null || it.sportId == sport.id) && (ids == null || it.id in ids) }
        return mapOf(
            "locale" to "es-MX", "contentGroupId" to (ints.firstOrNull() ?: 0),
            "rootLocation" to sport?.let { mapOf("caption" to it.caption, "path" to it.sysname.lowercase(), "marketViewGroupId" to it.id * 100) },
            "items" to leagues.map { l ->
                mapOf(
                    "marketViewGroupId" to l.id, "caption" to l.caption, "path" to "${l.id}", "isPopular" to true,
                    "regionId" to l.regionImageId, "regionCaption" to l.region, "imageId" to l.regionImageId,
                    "marketViewGroupSysname" to "L${l.id}", "regionRelatedItems" to listOf<Any>(),
                    "subItems" to listOf(mapOf(
                        "marketViewGroupId" to l.id, "caption" to "Partidos", "path" to "${l.id}",
                        "marketViewGroupSysname" to "EVENTS", "subItems" to listOf<Any>()
                    )) + listOfNotNull(special(l)),
                    "marketViews" to Store.data.events.filter { it.leagueId == l.id }.map { e ->
                        mapOf("marketViewId" to e.id, "caption" to caption(e), "path" to pathOf(e), "betContextId" to e.id)
                    }
                )
            }
        )
    }

    /** The special competitions (config specialCompetitions): a league with its statistics and top players. */
    private fun specials() = Store.config("specialCompetitions").getAsJsonArray("items")?.map { it.asJsonObject }.orEmpty()

    private fun teams(sp: JsonObject) = sp.getAsJsonArray("teams")?.map { it.asJsonObject }.orEmpty()
    private fun int(o: JsonObject, name: String) = o.get(name)?.asInt ?: 0
    private fun points(t: JsonObject) = int(t, "won") * 3 + int(t, "drawn")
    private fun played(t: JsonObject) = int(t, "won") + int(t, "drawn") + int(t, "lost")
    private fun stat(sysname: String, value: Int, description: String = "TOTAL") = mapOf("sysname" to sysname, "descriptionSysname" to description, "value" to value)

    /** The competition's top scorers, one a team. */
    private fun topPlayers(sp: JsonObject) = teams(sp).map { t ->
        val p = t.getAsJsonArray("players").map { it.asJsonObject }.maxBy { int(it, "goals") }
        mapOf("teamId" to int(t, "teamId"), "teamCaption" to t.get("caption").asString, "playerId" to int(p, "id"),
            "playerCaption" to p.get("caption").asString, "jerseyNumber" to int(p, "jerseyNumber"), "goals" to int(p, "goals"))
    }.sortedByDescending { it["goals"] as Int }

    /** The competition's one stage: its league table, the teams ranked by points. */
    private fun stages(sp: JsonObject) = listOf(mapOf(
        "sysname" to "REGULAR_SEASON", "isCurrentStage" to true, "items" to listOf(mapOf(
            "discriminator" to "StageItem.League", "competitionHistoryBetContextId" to int(sp, "historyId"),
            "teams" to teams(sp).sortedByDescending(::points).mapIndexed { i, t ->
                mapOf("teamId" to int(t, "teamId"), "caption" to t.get("caption").asString, "totalRanking" to mapOf("rank" to i + 1),
                    "stats" to listOf(stat("POINTS", points(t))))
            }
        ))
    ))

    private fun header(sp: JsonObject, played: Int, stats: List<Any>) = mapOf(
        "competitionHistoryBetContextId" to int(sp, "historyId"), "competitionHistoryCaption" to sp.get("caption").asString,
        "matchesPlayed" to played, "stats" to stats
    )

    /** A team's statistics page (OptaTeamStatisticsModel): its header, its players' table and the league table. */
    private fun teamStatistics(sp: JsonObject, teamId: Int?): Map<String, Any?>? {
        val t = teams(sp).firstOrNull { int(it, "teamId") == teamId } ?: return null
        val history = int(sp, "historyId")
        val caption = t.get("caption").asString
        return mapOf(
            "teamId" to teamId, "teamCaption" to caption, "betCode" to "$teamId", "competitionHistoryBetContextId" to history,
            "competingTeams" to teams(sp).map { mapOf("id" to int(it, "teamId"), "caption" to it.get("caption").asString) },
            "headerStatistics" to header(sp, played(t), listOf(stat("POINTS", points(t)), stat("GOALS", int(t, "scored")))),
            "markets" to mapOf(
                "eventHistoryBetContextIds" to Store.data.events.filter { it.home == caption || it.away == caption }.map { it.id },
                "competitionHistoryBetContextIds" to listOf(history)
            ),
            "playerStatistics" to mapOf("competitionHistoryBetContextId" to history, "playerStats" to t.getAsJsonArray("players").map { it.asJsonObject }.map { p ->
                mapOf("playerId" to int(p, "id"), "playerCaption" to p.get("caption").asString, "playerPosition" to int(p, "position"),
                    "matchesPlayed" to int(p, "played"), "goals" to int(p, "goals"), "shots" to int(p, "shots"))
            }),
            "standings" to mapOf("competitionHistoryBetContextId" to history, "standingsSysname" to "REGULAR_SEASON",
                "teams" to teams(sp).sortedByDescending(::points).mapIndexed { i, o ->
                    mapOf("teamId" to int(o, "teamId"), "teamCaption" to o.get("caption").asString, "ranking" to i + 1, "matchesPlayed" to played(o),
                        "goalsScored" to int(o, "scored"), "goalsConceded" to int(o, "conceded"), "points" to points(o))
                })
        )
    }

    /** A player's statistics page (PlayerStatisticsModel): the player of the team, with the team's players to swap to. */
    private fun playerStatistics(sp: JsonObject, teamId: Int?, playerId: Int?): Map<String, Any?>? {
        val t = teams(sp).firstOrNull { int(it, "teamId") == teamId } ?: return null
        val players = t.getAsJsonArray("players").map { it.asJsonObject }
        val p = players.firstOrNull { int(it, "id") == playerId } ?: return null
        return mapOf(
            "playerId" to playerId, "playerCaption" to p.get("caption").asString, "teamId" to teamId, "teamCaption" to t.get("caption").asString,
            "position" to int(p, "position"), "age" to int(p, "age"), "jerseyNumber" to int(p, "jerseyNumber"),
            "teamPlayers" to players.map { mapOf("id" to int(it, "id"), "caption" to it.get("caption").asString, "position" to int(it, "position")) },
            "headerCompactStatistics" to header(sp, int(p, "played"), listOf(stat("GOALS", int(p, "goals")), stat("SHOTS", int(p, "shots")))),
            "markets" to mapOf("competitionHistoryBetContextIds" to listOf(int(sp, "historyId"))),
            "expandedStatistics" to mapOf("competitionHistoryBetContextId" to int(sp, "historyId"), "statGroups" to listOf(
                mapOf("sysname" to "STATGROUP_GENERAL", "stats" to listOf(stat("GOALS", int(p, "goals")), stat("SHOTS", int(p, "shots"))))
            ))
        )
    }

    /**
     * The competition's outright markets (CompetitionMarketViewModel): each a team's selection at its price, coded
     * by its teamId, as the team page's betCode.
     */
    private fun outrights(sp: JsonObject): Map<String, Any?> {
        val history = int(sp, "historyId")
        return mapOf(
            "betContextId" to history, "marketViewId" to history, "marketViewType" to "COMPETITION", "caption" to sp.get("caption").asString,
            "betViews" to sp.getAsJsonArray("outrights").map { it.asJsonObject }.map { m ->
                val id = int(m, "marketId")
                mapOf("marketId" to id, "caption" to m.get("caption").asString, "displayFormat" to "DEFAULT", "betSource" to 1,
                    "betItems" to m.getAsJsonObject("prices").entrySet().mapNotNull { (teamId, price) ->
                        teams(sp).firstOrNull { "${int(it, "teamId")}" == teamId }?.let { t ->
                            mapOf("id" to "$id$teamId", "code" to teamId, "caption" to t.get("caption").asString, "price" to price.asDouble,
                                "oddsText" to Odds.text(price.asDouble), "isAvailable" to true, "isLastBet" to false,
                                "betContextId" to history, "marketInstanceId" to "$id")
                        }
                    })
            }
        )
    }

    /**
     * The enriched tab of a special competition's league page: its top events (location group league * 10 + 1) and,
     * through the first market view, the competition history whose statistics the tab shows.
     */
    private fun special(l: League) = specials().firstOrNull { it.get("leagueId")?.asInt == l.id }?.let { sp ->
        mapOf(
            "marketViewGroupId" to l.id * 10, "caption" to sp.get("caption")?.asString, "path" to "${l.id}/special",
            "marketViewGroupSysname" to "SPECIAL", "displayType" to 1,
            "subItems" to listOf(mapOf(
                "marketViewGroupId" to l.id * 10 + 1, "caption" to "Destacados", "path" to "${l.id}/top",
                "marketViewGroupSysname" to "TOP_EVENTS", "subItems" to listOf<Any>(),
                "marketViews" to listOf(mapOf("marketViewId" to sp.get("historyId")?.asInt, "betContextId" to sp.get("historyId")?.asInt))
            ))
        )
    }

    // ---- location lists -----------------------------------------------------------------------

    /**
     * marketviews/location/{contentGroup}/{group}: the list kind that the config names for the group; a sport's own
     * group (the daily coupon's sub items) lists that sport's upcoming events.
     */
    private fun location(groupId: Int): List<Map<String, Any?>> {
        val sport = Store.data.sports.firstOrNull { it.id * 100 == groupId }
        val kind = if (sport != null) "upcoming" else Store.config("locationKinds").get(groupId.toString())?.asString ?: "inplay"
        val events = eventsOf(kind).filter { sport == null || Store.league(it.leagueId)?.sportId == sport.id }
        val head = mapOf("caption" to kind, "marketViewType" to "LOCATION", "marketViewKey" to "L$groupId", "modelType" to kind)
        val bySport = events.groupBy { Store.league(it.leagueId)?.sportId }
        return when (kind) {
            "inplay", "scheduled" -> listOf(head + mapOf("betViews" to bySport.map { (sportId, list) ->
                val sp = Store.sport(sportId ?: 0)
                mapOf(
                    "betViewKey" to sp?.liveDataType, "modelType" to kind, "competitionContextCaption" to sp?.caption,
                    "totalCount" to list.size, "marketCaptions" to marketCaptions(list),
                    "competitions" to list.groupBy { it.leagueId }.map { (lid, evs) ->
                        val l = Store.league(lid)
                        mapOf(
                            "betContextId" to lid, "caption" to l?.caption, "regionCaption" to l?.region, "regionImageId" to (l?.regionImageId ?: 0),
                            "events" to evs.map(::eventItem)
                        )
                    },
                    "events" to list.map(::eventItem)
                )
            }))
            "headlines" -> listOf(head + mapOf("title" to "Destacados", "betViews" to events.take(4).map { e ->
                val m = e.markets.first()
                mapOf(
                    "betViewKey" to "H${e.id}", "modelType" to "headline", "displayFormat" to "EVENT", "text" to caption(e),
                    "title" to (Store.league(e.leagueId)?.caption ?: ""), "marketViewGroupId" to e.leagueId, "betContextId" to e.id,
                    "path" to pathOf(e), "startTime" to fmt(dayTime, start(e)), "competitor1Caption" to e.home,
                    "competitor2Caption" to e.away, "betItems" to m.picks.map { betItem(e, m, it) },
                    "pathLocations" to pathLocations(Store.league(e.leagueId)), "liveStreamingCountries" to "",
                    "marketTags" to listOf<Any>(), "liveFlag" to (e.live != null), "liveData" to liveData(e), "marketId" to m.id,
                    "imageId" to Store.league(e.leagueId)?.regionImageId
                )
            } + Store.config("headlinePromotions").getAsJsonArray("items")?.toList().orEmpty()))
            "zero" -> listOf(head + mapOf("marketCaptions" to listOf<Any>(), "betViews" to events.take(3).map { e ->
                eventItem(e) + mapOf(
                    "startTimeCaption" to fmt(dayTime, start(e)), "marketViewId" to e.id, "marketViewGroupId" to e.leagueId,
                    "pathLocations" to pathLocations(Store.league(e.leagueId)), "text" to caption(e), "imageId" to -1
                )
            }))
            else -> listOf(head + mapOf("betViews" to bySport.map { (sportId, list) ->
                mapOf(
                    "betViewKey" to Store.sport(sportId ?: 0)?.sysname, "modelType" to kind,
                    "marketCaptions" to marketCaptions(list), "items" to list.map(::eventItem)
                )
            }))
        }
    }

    /**
     * marketviews/location/v2/{contentGroup}/{league}: the league's events as coupon market views (COMPETITION_EVENTS:
     * the app reads a COMPETITION view as the league's own markets, not its events).
     */
    private fun leagueEvents(groupId: Int): List<Map<String, Any?>> {
        val leagues = Store.data.leagues.filter { it.id == groupId || it.sportId * 100 == groupId || it.id * 10 + 1 == groupId }
        return leagues.map { l ->
            val view = competition(l.id)
            // the events' bet view goes by the sport's event kind (SOCCER_MATCH...), as the app's match rows and tuner do
            @Suppress("UNCHECKED_CAST") val betViews = (view["betViews"] as List<Map<String, Any?>>).map { it + ("betViewKey" to Store.sport(l.sportId)?.liveDataType) }
            view + mapOf("marketViewType" to "COMPETITION_EVENTS", "sportradarMatchId" to "", "betViews" to betViews)
        }
    }

    private fun competition(leagueId: Int): Map<String, Any?> {
        val l = Store.league(leagueId)
        val events = Store.data.events.filter { it.leagueId == leagueId }
        return mapOf(
            "caption" to l?.caption, "viewCaption" to l?.caption, "marketViewType" to "COMPETITION", "marketViewKey" to "L$leagueId",
            "modelType" to "competition", "betContextId" to leagueId, "marketViewId" to leagueId, "marketViewGroupId" to leagueId,
            "rootMarketViewGroupId" to (l?.sportId ?: 0) * 100, "path" to "$leagueId", "pathLocations" to pathLocations(l),
            "regionImageId" to l?.regionImageId, "startTime" to "", "hasBetContextInfo" to false, "supportsAchievements" to false,
            "liveStreamingCountries" to "", "isLive" to false, "supportsActions" to true, "numMarkets" to events.size,
            "marketTags" to listOf<Any>(),
            "betViews" to listOf(mapOf(
                "betViewKey" to "L$leagueId", "modelType" to "competition", "marketCaptions" to marketCaptions(events),
                "items" to events.map(::eventItem)
            ))
        )
    }

    // ---- horse racing ---------------------------------------------------------------------------

    private val hourMinute = SimpleDateFormat("HH:mm", Locale.ROOT)

    private fun start(r: Race) = System.currentTimeMillis() + r.startsInMinutes * 60_000L

    /** marketviews/horse-racing-overview2/{contentGroup}/{group}: the races by day, country and meeting (course). */
    private fun horseRacing() = mapOf(
        "days" to Store.data.races.sortedBy { it.startsInMinutes }.groupBy { fmt(day, start(it)) }.map { (date, races) ->
            mapOf(
                "dateStr" to date, "date" to AccountApi.date(start(races.first())),
                "countries" to races.groupBy { it.country }.map { (country, inCountry) ->
                    mapOf(
                        "marketViewGroupId" to inCountry.first().meetingId / 100, "caption" to country,
                        "meetings" to inCountry.groupBy { it.meetingId }.map { (id, meeting) ->
                            mapOf(
                                "marketViewGroupId" to id, "marketViewId" to id, "marketViewKey" to "M$id",
                                "marketViewType" to "HORSE_RACING_MEETING", "path" to "horse_racing/$id",
                                "caption" to meeting.first().meeting, "dateStr" to date,
                                "races" to meeting.map { r ->
                                    mapOf(
                                        "betContextId" to r.id, "startTimeUTC" to AccountApi.date(start(r)), "timeStr" to fmt(hourMinute, start(r)),
                                        "distance" to r.distance, "eligibility" to r.eligibility, "prizeAmount" to r.prize,
                                        "prizeCurrency" to "MXN", "runnersCount" to r.runners.size
                                    )
                                }
                            )
                        }
                    )
                }
            )
        }
    )

    /** marketviews/horse-racing-race2/{contentGroup}/{race}: the race card, its runners and win market. */
    private fun raceCard(r: Race): Map<String, Any?> {
        val sport = Store.data.sports.firstOrNull { it.sysname == "HORSE_RACING" }
        val meeting = Store.data.races.filter { it.meetingId == r.meetingId }.sortedBy { it.startsInMinutes }
        val time = fmt(hourMinute, start(r))
        return mapOf(
            "betContextId" to r.id, "marketViewId" to r.id.toString(), "marketViewKey" to "R${r.id}",
            "marketViewType" to "HORSE_RACING_RACE", "caption" to "${r.meeting} $time", "path" to "horse_racing/${r.meetingId}/${r.id}",
            "pathLocations" to listOf(
                mapOf("caption" to sport?.caption, "path" to "horse_racing", "marketViewGroupId" to (sport?.id ?: 0) * 100),
                mapOf("caption" to r.country, "path" to "horse_racing/${r.meetingId / 100}", "marketViewGroupId" to r.meetingId / 100),
                mapOf("caption" to r.meeting, "path" to "horse_racing/${r.meetingId}", "marketViewGroupId" to r.meetingId)
            ),
            "meetingRaces" to meeting.map { mapOf("betContextId" to it.id, "timeStr" to fmt(hourMinute, start(it))) },
            "startDate" to fmt(day, start(r)), "startDateTime" to AccountApi.date(start(r)), "startTime" to time,
            "title" to r.meeting, "remainingStartTime" to "${r.startsInMinutes} min", "runners" to r.runners.size,
            "distance" to r.distance, "eligibility" to r.eligibility, "prize" to "%.0f MXN".format(Locale.ROOT, r.prize),
            "prizeAmount" to r.prize, "prizeCurrency" to "MXN", "prizeCurrencySymbol" to "$", "prizes" to listOf<Any>(),
            "streamUrl" to "", "liveStreamingCountries" to "", "raceType" to r.raceType, "weather" to "", "goingType" to "",
            "raceClass" to "", "description" to "",
            "horses" to r.runners.map { h ->
                mapOf(
                    "teamBetCode" to h.number, "horseName" to h.horse, "jockeyName" to h.jockey, "trainerName" to h.trainer,
                    "horseFormFigures" to h.form, "horseNumber" to h.number, "stall" to h.number.toIntOrNull(),
                    "previousRaces" to listOf<Any>(), "infoForm" to listOf<Any>()
                )
            },
            "marketCategories" to listOf(mapOf(
                "type" to "WIN", "sysname" to "WIN", "caption" to "Ganador",
                "items" to listOf(mapOf(
                    "type" to "Single", "sysname" to "HORSE_RACING_WIN", "caption" to "Ganador",
                    "betViews" to listOf(mapOf(
                        "marketId" to r.marketId, "displayFormat" to "DEFAULT", "marketSysname" to "HORSE_RACING_WIN",
                        "caption" to "Ganador", "isAvailable" to true, "betBuilderSupported" to false, "beyViewKey" to "W${r.id}",
                        "betItems" to r.runners.mapIndexed { i, h ->
                            mapOf(
                                "id" to (r.marketId * 10L + i + 1).toString(), "code" to h.number, "caption" to h.horse,
                                "price" to h.price, "oddsText" to Odds.text(h.price), "codeCaption" to h.number,
                                "isAvailable" to true, "isLastBet" to false, "betContextId" to r.id, "marketInstanceId" to r.marketId.toString()
                            )
                        }
                    ))
                ))
            ))
        )
    }

    // ---- event page ---------------------------------------------------------------------------

    /**
     * The market categories of an event (sysname, caption, markets): all its markets; a pre-live event also takes
     * bet requests (BET_REQUEST, with no markets: under it the app offers the request form).
     */
    private fun categories(e: Event) = listOf(Triple("ALL", "Todos", e.markets)) +
        listOfNotNull(Triple("BET_REQUEST", "Solicitud de apuesta", listOf<Market>()).takeIf { e.live == null })

    /**
     * marketviews/event/{sport}/{id}[/{category}]: the event (EventMarketViewModel) with its categories as filters,
     * the one asked for (else the first) current, and the markets of that category (without one, of all).
     */
    fun eventPage(e: Event, category: String? = null): Map<String, Any?> {
        val l = Store.league(e.leagueId)
        val categories = categories(e)
        val current = category ?: categories.first().first
        return mapOf(
            "caption" to caption(e), "marketViewType" to "EVENT", "marketViewKey" to "E${e.id}", "modelType" to "event",
            "betContextId" to e.id, "marketViewId" to e.id, "path" to pathOf(e), "pathLocations" to pathLocations(l),
            "eventSysname" to Store.sportOf(e)?.liveDataType, "startTimeUTC" to AccountApi.date(start(e)),
            "startTime" to fmt(dayTime, start(e)), "liveStreamingCountries" to "", "betBuilderSupported" to e.markets.any { it.betBuilder },
            "filters" to categories.map { (sysname, caption, markets) ->
                mapOf("alias" to sysname, "caption" to caption, "isCurrent" to (sysname == current), "hasBetBuilderSupportedMarkets" to markets.any { it.betBuilder })
            },
            "marketTags" to listOf<Any>(), "additionalCaptions" to captions(e),
            "liveData" to liveData(e), "regionImageId" to (l?.regionImageId ?: 0), "timeSpan" to "",
            "timestamp" to Store.timestamp().toLong(), "hasEnrichedStats" to false, "hasNotificationList" to (e.live != null),
            "marketCategories" to categories.filter { category == null || it.first == category }.map { (sysname, caption, markets) -> mapOf(
                "type" to sysname, "sysname" to sysname, "caption" to caption,
                "items" to markets.map { m ->
                    mapOf(
                        "id" to m.id, "type" to "Single", "sysname" to m.sysname, "caption" to m.caption, "showMore" to m.showMore,
                        "betViews" to listOf(mapOf(
                            "betViewKey" to m.id.toString(), "modelType" to "market", "betBuilderSupported" to m.betBuilder, "isAvailable" to true,
                            "marketId" to m.id, "displayFormat" to "DEFAULT", "numColumns" to m.picks.size.coerceAtMost(3),
                            "marketSysname" to m.sysname, "caption" to m.caption, "betItems" to m.picks.map { betItem(e, m, it) }
                        ))
                    )
                }
            ) }
        )
    }

    private fun searchResult(e: Event): Map<String, Any?> {
        val l = Store.league(e.leagueId)
        return mapOf(
            "betContextId" to e.id, "caption" to caption(e), "sportSysname" to Store.sportOf(e)?.sysname,
            "dateTime" to AccountApi.date(start(e)),
            "path" to mapOf("sport" to Store.sportOf(e)?.caption, "region" to l?.region, "competition" to l?.caption)
        )
    }
}
