// Part of the backend stand-in (see Backend.kt): the prediction game (challenge/...) and the small
// marketing services (bet radio). Each upcoming event of the data set is a question with the three
// match results as predictions; a logged-in user's submitted prediction is kept.
package backend

import java.util.concurrent.ConcurrentHashMap

object ChallengeApi {

    private const val CHALLENGE = 1
    /** (profileId, eventId) to the chosen prediction id (eventId * 10 + 1..3). */
    private val predictions = ConcurrentHashMap<Pair<Int, Int>, Int>()

    fun handle(req: Req, s: Session): Res? {
        val p = req.lower
        if (p == "mrk/api/api-promotions/betradio") return Res.ok(Store.config("betRadio"))
        if (!p.startsWith("challenge/")) return null
        return when (p) {
            "challenge/settings" -> Res.ok(mapOf("id" to CHALLENGE, "name" to "Quiniela", "isActive" to true, "isOpen" to true, "hasConsequences" to false, "isMultiple" to true))
            "challenge/getmultipleactivequestion", "challenge/getactivequestions" -> Res.ok(mapOf("questions" to questions(s.profileId), "secondaryQuestions" to listOf<Any>()))
            "challenge/submitprediction" -> {
                val u = Store.user(s.profileId) ?: return Res.unauthorized()
                val id = req.json.get("predictionId")?.asInt ?: 0
                val e = Store.event(id / 10)
                when {
                    e == null || id % 10 !in 1..3 -> Res.ok(mapOf("success" to false, "error" to "Unknown prediction"))
                    e.live != null || e.startsInMinutes <= 0 -> Res.ok(mapOf("success" to false, "error" to "The match has started"))
                    else -> { predictions[u.profileId to e.id] = id; Res.ok(mapOf("success" to true)) }
                }
            }
            "challenge/gettotals", "challenge/getleaderboard", "challenge/gethistoryperperiod", "challenge/getsecondaryinfo" -> Res.ok(totals(s.profileId))
            else -> null
        }
    }

    private fun questions(profileId: Int?) = Store.data.events.filter { it.live == null && Store.sportOf(it)?.sysname == "SOCCER" }.map { e ->
        val m = e.markets.first()
        mapOf(
            "questionType" to 1,
            "question" to mapOf(
                "name" to "Q${e.id}", "caption" to "${e.home} - ${e.away}", "isValid" to true, "challengeId" to CHALLENGE, "betContextId" to e.id,
                "playerPredictionId" to profileId?.let { predictions[it to e.id] },
                "predictions" to m.picks.mapIndexed { i, pick -> mapOf("id" to e.id * 10 + i + 1, "name" to pick.code, "caption" to pick.caption) },
                "opponents" to listOf(e.home, e.away).map { mapOf("sysname" to it.lowercase(), "caption" to it) }
            ),
            "group" to mapOf(
                "id" to e.leagueId, "sysname" to "L${e.leagueId}", "caption" to (Store.league(e.leagueId)?.caption ?: ""), "icon" to "",
                "totalQuestionsCount" to 1, "publishedQuestionsCount" to 1,
                "player" to mapOf("correctPredictions" to 0, "rank" to "-")
            )
        )
    }

    private fun totals(profileId: Int?) = mapOf(
        "predictions" to predictions.count { it.key.first == profileId },
        "players" to predictions.keys.map { it.first }.distinct().size
    )
}
