/*
 * Categories from checkUrlType. None means an empty url or no configured match.
 */
package norbevel.novi.sportsbook.utils

enum class UrlType {
    SportsBookApp,
    SportsBookUrl,
    CasinoUrl,
    CasinoApp,
    None
}
