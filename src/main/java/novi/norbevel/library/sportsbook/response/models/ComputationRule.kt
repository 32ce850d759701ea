/*
 * Holds an operation name with firstField and secondField, all nullable strings.
 */
package novi.norbevel.library.sportsbook.response.models

data class ComputationRule(
    @JvmField val operation: String?,
    @JvmField val firstField: String?,
    @JvmField val secondField: String?
)
