/*
 * Maps each knockout stage kind to its string type identifier.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

internal enum class KnockoutStageType(val type: String){
    MATCH_ACTUAL("Match.Actual"),
    MATCH_PLACEHOLDER("Match.PlaceHolder")
}
