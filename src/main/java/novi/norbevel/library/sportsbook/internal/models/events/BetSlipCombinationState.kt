/*
 * Lists the three combination kinds, each holding the discriminator string it corresponds to.
 */
package novi.norbevel.library.sportsbook.internal.models.events

/**
 * The kind of a combination, matching the "Combination." discriminator it was decoded from.
 */
enum class BetSlipCombinationState(val type: String) {
    Single("Combination.Single"),
    Accumulator("Combination.Accumulator"),
    System("Combination.System")
}
