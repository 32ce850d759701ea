/*
 * Maps match-timeline constants to the string values they carry: period boundary events, period
 * codes, and incident kinds split by whether a player is named.
 */
package norbevel.novi.sportsbook.utils.extensions

enum class TypeSysName(val value: String) {
    END_OF_NORMAL_TIME("EndOfNormalTime"),
    END_OF_FIRST_HALF("EndOfFirstHalf"),
    END_OF_EXTRA_TIME("EndOfExtraTime"),
    START_OF_MATCH("StartOfMatch"),
    END_OF_EXTRA_FIRST("EndOfExtraFirstHalf"),
    END_OF_EXTRA_SECOND("EndOfExtraSecondHalf"),

    /**
     * Short period codes: the two halves, then the two extra-time halves.
     */
    FIRST_HALF("1H"),
    SECOND_HALF("2H"),
    EXTRA_TIME_FIST("E1H"),
    EXTRA_TIME_SECOND("E2H"),

    //Incidents
    GOAL_NO_SCORER("GoalWithoutScorer"),
    GOAL_SCORER("GoalWithScorer"),
    OWN_GOAL_NO_SCORER("OwnGoalWithoutScorer"),
    OWN_GOAL_SCORER("OwnGoalWithScorer"),
    YELLOW_CARD_PLAYER("YellowCardWithPlayer"),
    YELLOW_CARD_NO_PLAYER("YellowCardWithoutPlayer"),
    RED_CARD_PLAYER("RedCardWithPlayer"),
    RED_CARD_NO_PLAYER("RedCardWithoutPlayer")
}
