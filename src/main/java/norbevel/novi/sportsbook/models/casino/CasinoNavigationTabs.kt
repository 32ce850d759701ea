/*
 * The three tabs that getInternalCasinoNavigation maps to web path segments.
 */
package norbevel.novi.sportsbook.models.casino

enum class CasinoNavigationTabs {
    casino,
    liveCasino,
    noviLadies
}
