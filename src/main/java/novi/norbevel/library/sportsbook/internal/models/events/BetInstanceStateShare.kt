/*
 * Nullable pair of market and bet instance ids, without a serialization annotation.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class BetInstanceStateShare(
    val marketInstanceId: String?,
    val betInstanceId: String?
)
