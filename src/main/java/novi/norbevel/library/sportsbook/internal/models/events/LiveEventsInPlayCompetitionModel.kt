package novi.norbevel.library.sportsbook.internal.models.events

/**
 * One competition of a live sport with its running events.
 */
data class LiveEventsInPlayCompetitionModel(
    val betContextId: Int = -1,
    val caption: String? = "",
    val regionCaption: String? = "",
    val competitionHistoryCaption: String? = "",
    val regionImageId: Int = -1,
    val events: List<LiveEventsInPlayEventModel?> = emptyList()
)
