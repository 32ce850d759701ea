/*
 * Holds race details as nullable fields that the constructor requires, with no defaults or
 * behaviour.
 */
package novi.norbevel.library.sportsbook.internal.models

data class InfoFormModel(
    val raceDatetime: String?,
    val jockeyName: String?,
    val comment: String?,
    val caption: String?,
    val position: String?,
    val numberOfRunners: Int?,
    val raceClass: String?,
    val description: String?,
    val distance: String?
)
