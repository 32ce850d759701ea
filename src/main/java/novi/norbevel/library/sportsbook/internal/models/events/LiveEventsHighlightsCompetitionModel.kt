/*
 * Highlight competition data; betContextId defaults to -1, captions to empty strings.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class LiveEventsHighlightsCompetitionModel(
    val betContextId: Int? = -1,
    val caption: String? = "",
    val regionCaption: String? = ""
)
