/*
 * Gives the Pair and Triple aliases readable accessors: HomeAway exposes home and away strings,
 * Stats exposes yellow cards, red cards and corners, and a pair of Stats splits into home and away
 * sides.
 */
package norbevel.novi.sportsbook.models

typealias HomeAway = Pair<String, String>
typealias Stats = Triple<String, String, String>

val HomeAway.home: String
    get() = first ?:""

val HomeAway.away: String
    get() = second ?: ""

/**
 * The JvmName avoids a JVM signature clash with the getter of the home property, which also
 * compiles to getHome(Pair).
 */
@JvmName("getHomeOf")
fun HomeAway.getHome(): String = home

@JvmName("getAwayOf")
fun HomeAway.getAway(): String = away

val Stats.yellowCards: String
    get() = first

/**
 * A value of exactly "1" yields an empty string, and any other value passes through unchanged.
 */
val Stats.redCards: String
    get() = if (second == "1") "" else second

val Stats.corners: String
    get() = third

/**
 * True only when the value parses as an integer above zero: "2" gives true, while "0" or a
 * non-number gives false.
 */
val Stats.redCardsVisibility: Boolean
    get() = second?.toIntOrNull()?.let { it > 0 } ?: false

/**
 * This getter needs its own JVM name because HomeAway.home and this property both erase to a
 * getHome taking a Pair.
 */
@get:JvmName("getHomeStats")
val Pair<Stats, Stats>.home: Stats
    get() = first

@get:JvmName("getAwayStats")
val Pair<Stats, Stats>.away: Stats
    get() = second
