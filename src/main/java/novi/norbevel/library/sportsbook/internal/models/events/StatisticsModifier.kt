/*
 * Pairs an optional numeric statistics value with an optional name.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class StatisticsModifier(
    val value: Double? = null,
    val name: String? = null
)
