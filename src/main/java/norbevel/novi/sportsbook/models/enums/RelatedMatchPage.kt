/*
 * Three page kinds for a related match: live, pre-live or leagues.
 */
package norbevel.novi.sportsbook.models.enums

enum class RelatedMatchPage {
    LIVE_PAGE,
    PRE_LIVE_PAGE,
    LEAGUES
}
