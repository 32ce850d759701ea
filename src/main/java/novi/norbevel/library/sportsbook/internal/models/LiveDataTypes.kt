package novi.norbevel.library.sportsbook.internal.models

/**
 * The string, not the constant name, is the wire value, and the two differ in case and wording for
 * the LIVE_ entries and COUNTER_STRIKE_MATCH.
 */
enum class LiveDataTypes(val type: String) {
    SOCCER_MATCH("SOCCER_MATCH"),
    MOTOR_RACING_FORMULA_ONE_RACE("MOTOR_RACING_FORMULA_ONE_RACE"),
    BASKETBALL_GAME("BASKETBALL_GAME"),
    BASKETBALL_HALFTIME_GAME("BASKETBALL_HALFTIME_GAME"),
    TENNIS_SINGLES_MATCH("TENNIS_SINGLES_MATCH"),
    ICE_HOCKEY_GAME("ICE_HOCKEY_GAME"),
    RUGBY_GAME("RUGBY_GAME"),
    AMERICAN_FOOTBALL_GAME("AMERICAN_FOOTBALL_GAME"),
    CRICKET_MATCH("CRICKET_MATCH"),
    GOLF_ROUND("GOLF_ROUND"),
    SNOOKER_GAME("SNOOKER_GAME"),
    BADMINTON_MATCH("BADMINTON_MATCH"),
    LOL_GAME("LOL_GAME"),
    BOXING_GAME("BOXING_GAME"),
    HANDBALL_GAME("HANDBALL_GAME"),
    VOLLEYBALL_GAME("VOLLEYBALL_GAME"),
    TABLE_TENNIS_SINGLES_MATCH("TABLE_TENNIS_SINGLES_MATCH"),
    WATERPOLO_GAME("WATERPOLO_GAME"),
    MOTOR_RACING_WRC_RACE("MOTOR_RACING_WRC_RACE"),
    MOTOR_RACING_MOTO_GP_RACE("MOTOR_RACING_MOTO_GP_RACE"),
    FUTSAL_MATCH("FUTSAL_MATCH"),
    HORSE_RACING_RACE("HORSE_RACING_RACE"),
    DARTS_GAME("DARTS_GAME"),
    CYCLING_RACE("CYCLING_RACE"),
    BASEBALL_GAME("BASEBALL_GAME"),
    MOTOR_RACING_FORMULA_ONE_QUALIFYING("MOTOR_RACING_FORMULA_ONE_QUALIFYING"),
    MIXED_MARTIAL_ARTS_MATCH("MIXED_MARTIAL_ARTS_MATCH"),
    VIRTUAL_SOCCER_MATCH("VIRTUAL_SOCCER_MATCH"),
    BEACH_VOLLEY_GAME("BEACH_VOLLEY_GAME"),
    VIRTUAL_TENNIS_SINGLES_MATCH("VIRTUAL_TENNIS_SINGLES_MATCH"),
    VIRTUAL_BASKETBALL_GAME("VIRTUAL_BASKETBALL_GAME"),
    LEAGUE_OF_LEGENDS_MATCH("LEAGUE_OF_LEGENDS_MATCH"),
    /**
     * Its value ends in _GO_MATCH, so a lookup by name will not match a lookup by type.
     */
    COUNTER_STRIKE_MATCH("COUNTER_STRIKE_GO_MATCH"),
    DOTA_MATCH("DOTA_MATCH"),
    VIRTUAL_HORSE_RACING_RACE("VIRTUAL_HORSE_RACING_RACE"),
    /**
     * From here on the values are lowercase and drop separators; each must match the incoming text
     * exactly.
     */
    LIVE_SOCCER_MATCH("livesoccer"),
    LIVE_BASKETBALL_GAME("livebasketball"),
    LIVE_VOLLEYBALL_GAME("livevolleyball"),
    /**
     * Unlike the other LIVE_ entries, this value has no "live" prefix.
     */
    LIVE_TABLE_TENNIS_GAME("tabletennis"),
    LIVE_TENNIS_SINGLES_MATCH("livetennissingles"),
    LIVE_BASEBALL_GAME("livebaseball"),
    LIVE_AMERICAN_FOOTBALL_GAME("liveamericanfootball"),
    LIVE_ICE_HOCKEY_GAME("liveicehockey"),
    LIVE_HANDBALL_GAME("livehandball"),
    LIVE_DARTS_GAME("livedarts"),
    LIVE_CRICKET_MATCH("livecricket"),
    LIVE_RUGBY_GAME("liverugby"),
    LIVE_LOL_GAME("liveleagueoflegends"),
    LIVE_CS_GAME("livecounterstrike"),
    LIVE_DOTA_GAME("livedota"),
    LIVE_WATER_POLO("livewaterpolo"),
    LIVE_BEACH_VOLLEY("livebeachvolley"),
    LIVE_BADMINTON("livebadminton"),
    PRELIVE_GAME("prelive")
}
