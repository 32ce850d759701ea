/*
 * Pairs a limit type with its optional value, and both are kept as strings.
 */
package norbevel.novi.sportsbook.models.limits

data class EnabledLimits(
    val limitType: String,
    val limitValue: String?
)
