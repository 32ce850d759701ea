/*
 * Playback states the delegate receives from the service and republishes.
 */
package norbevel.novi.sportsbook.utils.betradio

enum class PlayerState {
    IDLE,
    LOADING,
    PLAYING,
    PAUSED,
    STOPPED,
    ERROR
}
