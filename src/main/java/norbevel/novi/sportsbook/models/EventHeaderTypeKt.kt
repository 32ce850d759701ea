/*
 * Picks the header layout for an event from its live-data type string by exact, case-sensitive
 * comparison against LiveDataTypes values. The branches are checked top to bottom and the first
 * match wins. Any string that matches none of them falls back to the generic LIVE header.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.LiveDataTypes

fun String.getEventHeaderType(): EventHeaderType {
    return when {
        this == LiveDataTypes.TENNIS_SINGLES_MATCH.toString() -> EventHeaderType.TENNIS
        this == LiveDataTypes.SOCCER_MATCH.type -> EventHeaderType.FOOTBALL
        this == LiveDataTypes.BASKETBALL_HALFTIME_GAME.type -> EventHeaderType.BASKET_HALFTIME
        this == LiveDataTypes.BASKETBALL_GAME.type -> EventHeaderType.BASKET
        // Several source types share one header: the three volleyball variants all give VOLLEY.
        // Likewise League of Legends and Dota both give E_GAMES, and the two darts types both give
        // DARTS.
        this == LiveDataTypes.VOLLEYBALL_GAME.type || this == LiveDataTypes.BEACH_VOLLEY_GAME.type || this == LiveDataTypes.LIVE_VOLLEYBALL_GAME.type -> EventHeaderType.VOLLEY
        this == LiveDataTypes.COUNTER_STRIKE_MATCH.type -> EventHeaderType.COUNTER_STRIKE
        this == LiveDataTypes.LEAGUE_OF_LEGENDS_MATCH.type || this == LiveDataTypes.DOTA_MATCH.type -> EventHeaderType.E_GAMES
        this == LiveDataTypes.TABLE_TENNIS_SINGLES_MATCH.type -> EventHeaderType.TABLE_TENNIS
        this == LiveDataTypes.BADMINTON_MATCH.type -> EventHeaderType.BADMINTON
        this == LiveDataTypes.RUGBY_GAME.type -> EventHeaderType.RUGBY
        this == LiveDataTypes.CRICKET_MATCH.type -> EventHeaderType.CRICKET
        this == LiveDataTypes.SNOOKER_GAME.type -> EventHeaderType.SNOOKER
        this == LiveDataTypes.BASEBALL_GAME.type -> EventHeaderType.BASEBALL_GAME
        this == LiveDataTypes.ICE_HOCKEY_GAME.type -> EventHeaderType.ICE_HOCKEY
        this == LiveDataTypes.HANDBALL_GAME.type -> EventHeaderType.HANDBALL
        this == LiveDataTypes.AMERICAN_FOOTBALL_GAME.type -> EventHeaderType.AMERICAN_FOOTBALL
        this == LiveDataTypes.LIVE_DARTS_GAME.type || this == LiveDataTypes.DARTS_GAME.type -> EventHeaderType.DARTS
        this == LiveDataTypes.WATERPOLO_GAME.type -> EventHeaderType.WATER_POLO
        else -> EventHeaderType.LIVE
    }
}
