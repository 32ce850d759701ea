/*
 * Two toggle states whose `!` operator flips EXPANDED and COLLAPSED.
 */
package norbevel.novi.sportsbook.models.enums

enum class LeagueToggleState {
    EXPANDED,
    COLLAPSED;

    operator fun not(): LeagueToggleState =
        if (this == EXPANDED) COLLAPSED else EXPANDED
}
