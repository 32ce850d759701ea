/*
 * Pairs each bet info item kind with the string held in its type property.
 */
package novi.norbevel.library.sportsbook.internal.models.events

internal enum class BetInfoItemType(val type: String) {
    CounterDisplay("Counter"),
    TeamDisplay("Team")
}
