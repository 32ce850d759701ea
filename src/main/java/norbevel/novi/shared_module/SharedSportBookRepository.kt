/*
 * Maps sport, filter, weather and race-type strings from sportsbook data to drawable or string
 * resource ids, and classifies tags as horse racing or virtual. Every check is a case-sensitive
 * string comparison, so callers must pass identifiers in exactly the listed spelling. Unmatched or
 * null input yields a fixed default resource or false rather than an error.
 */
package norbevel.novi.shared_module

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Holds no mutable state; each result depends only on the argument and on the SpecialLeagues
 * sysName values.
 */
object SharedSportBookRepository {


    /**
     * Returns the icon for a sport or filter label. A base sport name and its event-type forms,
     * such as "SOCCER" and "SOCCER_MATCH", resolve to the same drawable. Every listed
     * VIRTUAL_-prefixed label reuses the matching real sport's icon, while the bare "VIRTUAL"
     * label has its own. Generic "MOTOR_RACING" uses the MotoGP icon, while the Formula One race
     * and qualifying labels use the Formula 1 icon.
     */
    @DrawableRes
    fun getFilterIcon(label: String?): Int {
        // The when compares with equals from top to bottom and takes the first match, so a label
        // listed twice would keep its first icon. A lower-case "soccer" matches nothing and gets
        // the generic icon.
        return when (label) {
            "ALL" -> R.drawable.ic_sportbook_all_sports
            "SOCCER" -> R.drawable.ic_sportbook_soccer
            "SOCCER_MATCH" -> R.drawable.ic_sportbook_soccer
            "VIRTUAL" -> R.drawable.ic_virtuals
            "VIRTUAL_SOCCER" -> R.drawable.ic_sportbook_soccer

            "VIRTUAL_SOCCER_MATCH" -> R.drawable.ic_sportbook_soccer
            "BASKETBALL" -> R.drawable.ic_sportbook_basketball
            "BASKETBALL_GAME" -> R.drawable.ic_sportbook_basketball
            "VIRTUAL_BASKETBALL" -> R.drawable.ic_sportbook_basketball
            "VIRTUAL_BASKETBALL_GAME" -> R.drawable.ic_sportbook_basketball
            "TENNIS_SINGLES" -> R.drawable.ic_sportbook_tennis
            "TENNIS" -> R.drawable.ic_sportbook_tennis
            "TENNIS_SINGLES_MATCH" -> R.drawable.ic_sportbook_tennis
            "VOLLEYBALL_GAME" -> R.drawable.ic_sportbook_volleyball
            "VOLLEYBALL" -> R.drawable.ic_sportbook_volleyball
            "VIRTUAL_TENNIS_SINGLES" -> R.drawable.ic_sportbook_tennis
            "ICE_HOCKEY_GAME" -> R.drawable.ic_sportbook_icehockey
            "ICE_HOCKEY" -> R.drawable.ic_sportbook_icehockey
            "BASEBALL_GAME" -> R.drawable.ic_sportbook_baseball
            "BASEBALL" -> R.drawable.ic_sportbook_baseball
            "HANDBALL_GAME" -> R.drawable.ic_sportbook_handball
            "HANDBALL" -> R.drawable.ic_sportbook_handball
            "VIRTUAL_TENNIS_SINGLES_MATCH" -> R.drawable.ic_sportbook_tennis
            "AMERICAN_FOOTBALL_GAME" -> R.drawable.ic_sportbook_football
            "AMERICAN_FOOTBALL" -> R.drawable.ic_sportbook_football
            "CRICKET_MATCH" -> R.drawable.ic_sportbook_cricket
            "CRICKET" -> R.drawable.ic_sportbook_cricket
            "GOLF_ROUND" -> R.drawable.ic_sportbook_golf
            "GOLF" -> R.drawable.ic_sportbook_golf
            "MOTOR_RACING_WRC_RACE" -> R.drawable.ic_sportbook_wrc
            "WRC" -> R.drawable.ic_sportbook_wrc
            "ESPORTS" -> R.drawable.ic_sportbook_esports
            "RUGBY_GAME" -> R.drawable.ic_sportbook_rugby_union
            "RUGBY" -> R.drawable.ic_sportbook_rugby_union
            "RUGBY_LEAGUE" -> R.drawable.ic_sportbook_rugby_league
            "DARTS_GAME" -> R.drawable.ic_sportbook_darts
            "DARTS" -> R.drawable.ic_sportbook_darts
            "SNOOKER_GAME" -> R.drawable.ic_sportbook_snooker
            "SNOOKER" -> R.drawable.ic_sportbook_snooker
            "BOXING_GAME" -> R.drawable.ic_sportbook_boxing
            "BOXING" -> R.drawable.ic_sportbook_boxing
            "CYCLING_RACE" -> R.drawable.ic_sportbook_cycling
            "CYCLING" -> R.drawable.ic_sportbook_cycling
            "FUTSAL_MATCH" -> R.drawable.ic_sportbook_futsal
            "FUTSAL" -> R.drawable.ic_sportbook_futsal
            "CHESS" -> R.drawable.ic_sportbook_chess
            "POLITICS" -> R.drawable.ic_sportbook_politics
            "MOTOR_RACING_FORMULA_ONE_QUALIFYING" -> R.drawable.ic_sportbook_formula_1
            "MOTOR_RACING_FORMULA_ONE_RACE" -> R.drawable.ic_sportbook_formula_1
            "MOTOR_RACING" -> R.drawable.ic_sportbook_moto_gp
            "FORMULA_ONE" -> R.drawable.ic_sportbook_formula_1
            "MOTOR_RACING_MOTO_GP_RACE" -> R.drawable.ic_sportbook_moto_gp
            "MOTO_GP" -> R.drawable.ic_sportbook_moto_gp
            "WATERPOLO_GAME" -> R.drawable.ic_sportbook_waterpolo
            "WATER_POLO" -> R.drawable.ic_sportbook_waterpolo
            "INDIVIDUAL_SPECIALS" -> R.drawable.ic_special_individuals
            "TEAM_SPECIALS" -> R.drawable.ic_generic_icon
            "VIRTUAL_HORSE_RACING" -> R.drawable.ic_horse_racing
            "HORSE_RACING_RACE" -> R.drawable.ic_horse_racing
            "VIRTUAL_HORSE_RACING_RACE" -> R.drawable.ic_horse_racing
            "HORSE_RACING" -> R.drawable.ic_horse_racing
            "MIXED_MARTIAL_ARTS_MATCH" -> R.drawable.ic_mma
            "MIXED_MARTIAL_ARTS" -> R.drawable.ic_mma
            "BEACH_VOLLEY_GAME" -> R.drawable.ic_sportbook_beachvolley
            "BEACH_VOLLEY" -> R.drawable.ic_sportbook_beachvolley
            "ENTERTAINMENT" -> R.drawable.ic_sportbook_entertainment
            "EUROVISION" -> R.drawable.ic_sportbook_eurovision
            "SUPERBIKES" -> R.drawable.ic_sportbook_super_bikes
            "TABLE_TENNIS_GAME" -> R.drawable.ic_sportbook_table_tennis
            "TABLE_TENNIS_SINGLES" -> R.drawable.ic_sportbook_table_tennis
            "TABLE_TENNIS_SINGLES_MATCH" -> R.drawable.ic_sportbook_table_tennis
            "TABLE_TENNIS" -> R.drawable.ic_sportbook_table_tennis
            "LEAGUE_OF_LEGENDS_MATCH" -> R.drawable.ic_lol
            "LEAGUE_OF_LEGENDS_GAME" -> R.drawable.ic_lol
            "COUNTER_STRIKE_GO_MATCH" -> R.drawable.ic_counter_strike
            "COUNTER_STRIKE_GO_GAME" -> R.drawable.ic_counter_strike
            "COUNTER_STRIKE_GO" -> R.drawable.ic_counter_strike
            "LEAGUE_OF_LEGENDS" -> R.drawable.ic_lol
            "DOTA_MATCH" -> R.drawable.ic_dota
            "DOTA" -> R.drawable.ic_dota
            "FIFA" -> R.drawable.ic_fifa
            "DOTA_GAME" -> R.drawable.ic_dota
            "FOOTBALL_CUP" -> R.drawable.ic_football_cup
            "ATHLETICS" -> R.drawable.ic_sportbook_athletics
            "GYMNASTICS" -> R.drawable.ic_sportbook_gymnastics
            "CYCLING_BMX" -> R.drawable.ic_sportbook_cycling_bmx
            "CYCLING_MOUNTAIN_BIKE" -> R.drawable.ic_sportbook_cycling_mountain_bike
            "CYCLING_ROAD" -> R.drawable.ic_sportbook_cycling_road
            "CYCLING_TRACK" -> R.drawable.ic_sportbook_cycling_track
            "SWIMMING" -> R.drawable.ic_sportbook_swimming
            "WEIGHTLIFTING" -> R.drawable.ic_sportbook_weightlifting
            "WRESTLING" -> R.drawable.ic_sportbook_wrestling
            "BADMINTON" -> R.drawable.ic_sportbook_badminton
            "BADMINTON_MATCH" -> R.drawable.ic_sportbook_badminton
            "FIELD_HOCKEY" -> R.drawable.ic_sportbook_field_hockey
            "OLYMPIC_GAMES" -> R.drawable.ic_sportbook_olympic_games
            "GAELIC_FOOTBALL" -> R.drawable.ic_gaelic_football
            "GAELIC_FOOTBALL_MATCH" -> R.drawable.ic_gaelic_football
            "GAELIC_FOOTBALL_MATCH_RESULT" -> R.drawable.ic_gaelic_football
            "GAELIC_HURLING" -> R.drawable.ic_gaelic_hurling
            "GAELIC_HURLING_MATCH" -> R.drawable.ic_gaelic_hurling
            "GAELIC_HURLING_MATCH_RESULT" -> R.drawable.ic_gaelic_hurling
            // These branches are not string literals; they read sysName from the enum, so both
            // "FIBA_WORLD_CUP_2023" and "SPORT_FIBA_WORLD_CUP_2023" get the same icon. Changing a
            // sysName in SpecialLeagues changes which label matches here.
            SpecialLeagues.SPECIAL_FIBA_WORLD_CUP_2023_SYSNAME.sysName -> R.drawable.mundobasket2023new
            SpecialLeagues.SPECIAL_FIBA_WORLD_CUP_2023_SYSNAME_1.sysName -> R.drawable.mundobasket2023new

            "LIVEFAVOURITES" -> R.drawable.ic_favorite_markets
            "POPULAR" -> R.drawable.ic_favorite_markets
            // A null label, "TEAM_SPECIALS" and any unknown label all end on the generic icon, so
            // this function always returns a drawable id.
            null -> R.drawable.ic_generic_icon
            else -> R.drawable.ic_generic_icon
        }
    }

    /**
     * Returns an icon for a sport id. Only the two virtual tennis ids and the two virtual
     * basketball ids get their sport's icon. Every other id, including real sports and null, gets
     * the table tennis possession icon.
     */
    @DrawableRes
    fun getBallIcon(sportId: String?): Int {
        return when (sportId) {
            "VIRTUAL_TENNIS_SINGLES" -> R.drawable.ic_sportbook_tennis
            "VIRTUAL_TENNIS_SINGLES_MATCH" -> R.drawable.ic_sportbook_tennis
            "VIRTUAL_BASKETBALL" -> R.drawable.ic_sportbook_basketball
            "VIRTUAL_BASKETBALL_GAME" -> R.drawable.ic_sportbook_basketball
            else -> R.drawable.ic_table_tennis_possession
        }
    }

    /**
     * Tests exact membership in four horse-racing tags, real and virtual, each with and without
     * the _RACE suffix. Null and lower-case tags return false, and the list is built again on each
     * call.
     */
    fun isHorseRacing(tag: String?): Boolean {
        return tag in listOf("HORSE_RACING", "VIRTUAL_HORSE_RACING_RACE", "HORSE_RACING_RACE", "VIRTUAL_HORSE_RACING")
    }

    /**
     * The prefix includes the underscore: "VIRTUAL_SOCCER" gives true, but the bare "VIRTUAL"
     * filter gives false. A null tag falls through the elvis operator to false.
     */
    fun isVirtualSport(tag: String?): Boolean {
        return tag?.startsWith("VIRTUAL_") ?: false
    }

    /**
     * Maps lower-case weather labels to icons. An empty string is the only input that gets the
     * sun-and-cloud icon. Null, "rainy" and any unlisted label such as "Sunny" or "windy" all get
     * the rain icon, because the else branch reuses it.
     */
    @DrawableRes
    fun getHorseWeatherIcon(label: String?): Int {
        return when (label) {
            "rainy" -> R.drawable.ic_rain
            "snowy" -> R.drawable.ic_snow
            "sunny" -> R.drawable.ic_sun
            "cloudy" -> R.drawable.ic_cloudy
            "" -> R.drawable.ic_sunclouds
            else -> R.drawable.ic_rain

        }
    }

    /**
     * Only "CHASE" and "HURDLE" produce their own course icon. "FLAT", "NATIONALHUNTFLAT", null
     * and any other race type all resolve to the flat icon.
     */
    @DrawableRes
    fun getHorseRaceIcon(raceType: String?): Int {
        return when (raceType) {
            "FLAT" -> R.drawable.ic_horse_court_flat
            "CHASE" -> R.drawable.ic_horse_court_chase
            "HURDLE" -> R.drawable.ic_horse_court_hurdle
            "NATIONALHUNTFLAT" -> R.drawable.ic_horse_court_flat
            else -> R.drawable.ic_horse_court_flat

        }
    }

    /**
     * Returns the label text for a filter value. "VIRTUAL" is the only value that yields the
     * virtuals menu string; everything else, including null, lower-case "virtual" and every listed
     * sport, yields the all-filter string. "All" is matched here in mixed case, while
     * getFilterIcon expects "ALL".
     */
    @StringRes
    fun getFilterTextResource(value: String?): Int {
        return when (value) {
            "FAVOURITES" -> R.string.filter_all
            "LIVEFAVOURITES" -> R.string.filter_all
            "POPULAR" -> R.string.filter_all
            "SOCCER_MATCH" -> R.string.filter_all
            "SOCCER" -> R.string.filter_all
            "BASKETBALL_GAME" -> R.string.filter_all
            "BASKETBALL" -> R.string.filter_all
            "TENNIS_SINGLES_MATCH" -> R.string.filter_all
            "TENNIS" -> R.string.filter_all
            "HORSE_RACING" -> R.string.filter_all
            "VIRTUAL" -> R.string.menu_virtuals
            "All" -> R.string.filter_all
            "OFFERS" -> R.string.filter_all
            else -> R.string.filter_all
        }
    }
}
