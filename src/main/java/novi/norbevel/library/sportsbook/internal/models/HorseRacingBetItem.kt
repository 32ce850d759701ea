/*
 * Describes one horse race for betting; only the context id and runner count are required, while
 * times, race details, prize and stream may be null.
 */
package novi.norbevel.library.sportsbook.internal.models

data class HorseRacingBetItem(
    @JvmField val betContextId: Int,
    @JvmField val startTimeUTC: String?,
    @JvmField val timeStr: String?,
    @JvmField val distance: String?,
    @JvmField val eligibility: String?,
    @JvmField val prizeAmount: Double?,
    @JvmField val prizeCurrency: String?,
    @JvmField val runnersCount: Int,
    @JvmField val streamingProvider: StreamingProviderItem?
)
