/*
 * Modes of a bet list update; UserModelUpdateData defaults to FETCHORUPDATE.
 */
package norbevel.novi.sportsbook.models

enum class UpdateBetsType {
    REFRESH,
    FETCHORUPDATE,
    UPDATE,
    FETCH
}
