/*
 * Lists the bet-slip player states, each paired with a string label in type.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class BetSlipPlayerState(val type: String) {
    Auth("Authenticated"),
    Anonym("Anonymous")
}
