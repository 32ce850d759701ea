/*
 * One bet-info entry with a type, caption and value, linked to a bet instance id.
 */
package novi.norbevel.library.sportsbook.internal.models

data class BetInfoItem(
    @JvmField val type: String?,
    @JvmField val caption: String?,
    @JvmField val value: String?,
    @JvmField val betInstanceId: Long?,
)
