package novi.norbevel.library.sportsbook.internal.models.events

/**
 * Holds home and away competitor names, and either may be null.
 */
data class EventCancellationDataModel(
    @JvmField val homeCompetitorName: String?,
    @JvmField val awayCompetitorName: String?,
)
