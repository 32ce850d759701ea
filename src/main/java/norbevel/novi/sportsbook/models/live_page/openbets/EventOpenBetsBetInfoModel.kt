/*
 * Holds a bet's numeric id, with its issue date and issue id as text.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

data class EventOpenBetsBetInfoModel(
    val id: Int,
    val dateIssued: String,
    val idIssued: String
)
