/*
 * Lists sport kinds for live data; GenericEventLiveData starts at UNDEFINED.
 */
package novi.norbevel.library.sportsbook.internal.models

enum class GameType {
    UNDEFINED,
    AMERICANFOOTBALL,
    BASKETBALL,
    HOCKEY
}
