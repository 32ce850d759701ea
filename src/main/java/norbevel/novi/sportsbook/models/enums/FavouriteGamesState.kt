/*
 * Two constants that tell a favourite-games update apart from a clear.
 */
package norbevel.novi.sportsbook.models.enums

enum class FavouriteGamesState {
    FAVOURITE_GAME_UPDATE,
    FAVOURITE_GAME_CLEAR,
}
