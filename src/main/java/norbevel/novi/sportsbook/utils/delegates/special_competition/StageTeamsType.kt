/*
 * Pairs each of three team kinds with its string type tag.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

enum class StageTeamsType(val type: String) {
    TEAM_ACTUAL("MatchTeam.Actual"),
    TEAM_PLACEHOLDER("MatchTeam.PlaceHolder"),
    TEAM_PROBABLE("MatchTeam.Probable")
}
