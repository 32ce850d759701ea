/*
 * Maps stage codes held as strings to enum constants, and looks a code up to get its stage back.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

enum class CompetitionStage(val sysname: String) {
    GROUP_STAGE("GROUP_STAGE"),
    EIGHTH_FINALS("8TH_FINALS"),
    QUARTER_FINALS("QUARTER_FINALS"),
    SEMI_FINALS("SEMI_FINALS"),
    THIRD_PLACE_FINAL("3RD_PLACE_FINAL"),
    FINAL("FINAL"),
    REGULAR_SEASON("REGULAR_SEASON"),
    CHAMPIONSHIP_ROUND("CHAMPIONSHIP_ROUND"),
    RELEGATION_ROUND("RELEGATION_ROUND"),
    CONFERENCE_LEAGUE_PLAY_OFF_GROUP("CONFERENCE_LEAGUE_PLAY_OFF_GROUP"),
    APERTURA("APERTURA"),
    LEAGUE_STAGE("LEAGUE_STAGE"),
    CLAUSURA("CLAUSURA");

    companion object {
        /**
         * Matches the code exactly and by case against sysname, not the constant name, so
         * "8TH_FINALS" gives EIGHTH_FINALS; a null or unknown code returns null.
         */
        fun fromSysname(sysname: String?): CompetitionStage? = entries.firstOrNull { it.sysname == sysname }
    }
}
