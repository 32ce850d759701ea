// Part of the backend stand-in (see Backend.kt): cas/..., casino/url/..., betsearch/api/... and the
// marketing family mrk/api/...: lobbies with categories of the data set's games, favourites, game
// launch (a demo or a real session for a logged-in user), jackpots, search, banners and offers.
package backend

object CasinoApi {

    fun handle(req: Req, s: Session): Res? {
        val p = req.lower
        val lobbies = setOf("casino", "livecasino", "noviladies", "skillzgames", "bingo")
        val seg = req.segments.map { it.lowercase() }
        return when {
            seg.size == 2 && seg[0] == "cas" && seg[1] in lobbies -> Res.ok(initial(seg[1]))
            seg.size == 3 && seg[0] == "cas" && seg[2] == "layouts" -> Res.ok(mapOf("totalLayouts" to categories(seg[1]).size, "layouts" to categories(seg[1]).map { layout(seg[1], it, s) }))
            p == "cas/casino/layoutgames/favorites" -> Res.ok(favourites(s))
            seg.size == 4 && seg[0] == "cas" && seg[2] == "layoutgames" -> Res.ok(layout(seg[1], categories(seg[1]).firstOrNull { it.equals(seg[3], true) } ?: seg[3], s, req.query["providers"]))
            seg.size == 3 && seg[0] == "cas" && seg[2] == "games" -> Res.ok(flat(seg[1], req.query["providers"]))
            seg.size >= 2 && seg[0] == "cas" && seg.last() in lobbies + "layoutflat" -> Res.ok(flat(seg[1]))
            p == "cas/favoritegames/updatefavoritegames" -> {
                val u = Store.user(s.profileId) ?: return Res.unauthorized()
                val game = Store.data.games.firstOrNull { it.name.equals(req.str("gameSysname"), true) || sysname(it) == req.str("gameSysname") }
                    ?: return Res.ok(false)
                if (req.json.get("addFavorite")?.asBoolean == true) u.favouriteGames.add(game.id) else u.favouriteGames.remove(game.id)
                Res.ok(true)
            }
            p == "cas/jackpots" -> Res.ok(mapOf("jackpots" to Store.data.games.filter { it.category == "jackpots" }.mapIndexed { i, g ->
                mapOf("jackpotid" to "J${g.id}", "sysname" to sysname(g), "caption" to g.name, "providercaption" to g.provider,
                    "amount" to 10000.0 * (i + 1) + (System.currentTimeMillis() / 1000 % 1000), "bannerurl" to g.image, "demoplayallowed" to true)
            }))
            (seg.firstOrNull() == "cas" && seg.getOrNull(1) == "game") || seg.firstOrNull() == "casino" && seg.getOrNull(1) == "url" -> play(req, s)
            p.startsWith("betsearch/api/search") -> {
                val word = req.query["word"].orEmpty()
                Res.ok(if (word.length < 2) listOf() else Store.data.games.filter { it.name.contains(word, true) || it.provider.contains(word, true) }.map { g ->
                    mapOf("caption" to g.name, "imageurl" to g.image, "sysname" to sysname(g), "isexclusive" to false, "manufacturer" to g.provider, "demoplayallowed" to true)
                })
            }
            p == "cas/user/casinohistorysearch" -> if (s.profileId == null) Res.unauthorized() else Res.ok(mapOf(
                "items" to listOf<Any>(), "startIndex" to 0, "count" to 0, "totalPoints" to 0.0, "monthpoints" to 0.0,
                "stakeTotalAmount" to 0.0, "returnsTotalAmount" to 0.0, "durationSearchExceeded" to false))
            p == "cas/user/loyaltypoints" -> if (s.profileId == null) Res.unauthorized() else Res.ok(Store.config("casinoLoyalty"))
            p == "mrk/api/offers/optin/sports-loyalty" -> Store.user(s.profileId)?.let { Store.loyaltyOptIns.add(it.profileId); Res.ok(mapOf("success" to true)) } ?: Res.unauthorized()
            p.startsWith("mrk/api/offers/sports-loyalty") -> Res.ok((marketing(p) as com.google.gson.JsonObject).deepCopy().apply {
                // pending until the user joins
                getAsJsonObject("optIn").addProperty("optInStatus", if (s.profileId?.let { it in Store.loyaltyOptIns } == true) 2 else 1)
            })
            p.startsWith("mrk/api/") -> Res.ok(marketing(p))
            else -> null
        }
    }

    private fun sysname(g: Game) = g.name.lowercase().replace(Regex("[^a-z0-9]+"), "-")

    private fun lobbyGames(lobby: String) = Store.data.games.filter { it.lobby.equals(lobby, true) || lobby == "skillzgames" && it.lobby == "skillz" }

    private fun categories(lobby: String) = lobbyGames(lobby).map { it.category }.distinct()

    private fun game(g: Game) = mapOf(
        "caption" to g.name, "sysname" to sysname(g), "coverImage" to g.image, "heroImage" to g.image, "heroImage2tile" to g.image,
        "heroImage4tile" to g.image, "providerCaption" to g.provider, "isExclusive" to false, "demoPlayAllowed" to true
    )

    private fun initial(lobby: String) = mapOf(
        "appSettings" to mapOf<String, Any>(),
        "layoutFilters" to categories(lobby).map { c ->
            mapOf("sysname" to c, "caption" to c.replaceFirstChar { it.uppercase() }, "totalgames" to lobbyGames(lobby).count { it.category == c })
        },
        "providerFilters" to listOf(mapOf("filters" to lobbyGames(lobby).map { it.provider }.distinct().mapIndexed { i, pr ->
            mapOf("sysname" to pr.lowercase(), "caption" to pr, "orderId" to i)
        }))
    )

    private fun layout(lobby: String, category: String, s: Session, providers: String? = null): Map<String, Any?> {
        val inCategory = lobbyGames(lobby).filter { it.category.equals(category, true) }
        val games = inCategory.filter { byProviders(it, providers) }
        return mapOf("sysname" to category, "caption" to category.replaceFirstChar { it.uppercase() }, "template" to "DEFAULT", "totalgames" to games.size, "games" to games.map(::game),
            "providerfilters" to providerFilters(inCategory))
    }

    /** The games of the given providers (sysnames, comma separated); all games without any. */
    private fun byProviders(g: Game, providers: String?) =
        providers.isNullOrEmpty() || g.provider.lowercase() in providers.substringBefore('?').split(',')

    private fun providerFilters(games: List<Game>) =
        games.map { it.provider }.distinct().mapIndexed { i, pr -> mapOf("sysname" to pr.lowercase(), "caption" to pr, "orderId" to i) }

    private fun favourites(s: Session): Map<String, Any?> {
        val u = Store.user(s.profileId)
        val games = Store.data.games.filter { u != null && it.id in u.favouriteGames }
        return mapOf("sysname" to "favorites", "caption" to "Favoritos", "template" to "DEFAULT", "totalgames" to games.size, "games" to games.map(::game))
    }

    private fun flat(lobby: String, providers: String? = null): Map<String, Any?> {
        val all = lobbyGames(lobby).ifEmpty { Store.data.games }
        val games = all.filter { byProviders(it, providers) }
        return mapOf("caption" to lobby, "template" to "DEFAULT", "totalgames" to games.size, "games" to games.map(::game),
            "providerfilters" to providerFilters(all))
    }

    /** Launch: a demo for anyone where allowed, a real-money session only for a logged-in user. */
    private fun play(req: Req, s: Session): Res {
        val name = req.segments.getOrNull(2).orEmpty()
        val g = Store.data.games.firstOrNull { sysname(it) == name || it.name.equals(name, true) }
            ?: return Res.error(404, 404, "Unknown game $name")
        val demo = req.query["isDemo"]?.toBoolean() ?: true
        val u = Store.user(s.profileId)
        if (!demo && u == null) return Res.unauthorized()
        val launch = "${Backend.url}games/${sysname(g)}?mode=${if (demo) "demo" else "real"}&session=${s.id}"
        return Res.ok(mapOf(
            "frameSrc" to launch, "gameSysname" to sysname(g), "caption" to g.name, "providerSysname" to g.provider.lowercase(),
            "isReal" to !demo, "noDemoPlayAllowed" to false, "bannedFromCasino" to false,
            "realityCheckInterval" to (u?.realityCheckMinutes ?: 0), "mtRealityCheckInterval" to (u?.realityCheckMinutes ?: 0),
            "gameParams" to mapOf("launchurl" to launch, "gameid" to g.id.toString(), "mode" to if (demo) "demo" else "real",
                "sessionid" to s.id, "currency" to "MXN", "isfavourite" to (u?.favouriteGames?.contains(g.id) == true))
        ))
    }

    /** mrk/api/...: banners, promotions and offers are data blocks of the set, keyed by the path. */
    private fun marketing(p: String): Any? {
        val block = Store.config("marketing")
        val key = block.keySet().firstOrNull { p.contains(it.lowercase()) }
        return key?.let { block.get(it) } ?: mapOf<String, Any>()
    }
}
