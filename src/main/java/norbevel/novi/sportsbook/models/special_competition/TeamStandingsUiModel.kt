/*
 * Holds an optional int text and an optional string text, both null by default.
 */
package norbevel.novi.sportsbook.models.special_competition

data class TeamStandingsUiModel(
    @JvmField val textInt: Int? = null,
    @JvmField val text: String? = null,
)
