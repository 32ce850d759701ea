/*
 * Whether radio audio is muted, published inside BetRadioState by the delegate.
 */
package norbevel.novi.sportsbook.utils.betradio

enum class MuteState {
    MUTED,
    UNMUTED
}
