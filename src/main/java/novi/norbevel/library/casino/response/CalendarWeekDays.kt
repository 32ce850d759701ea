/*
 * Immutable entry for one calendar weekday: captions, event title, banner icon, image, description
 * lines and native action buttons.
 */
package novi.norbevel.library.casino.response

/**
 * active is the only non-null field; description is a nullable list of lines.
 */
data class CalendarWeekDays (
    val id: Int?,
    val dayCaption: String?,
    val eventTitle: String?,
    val bannerCaption: String?,
    val bannerIcon: String?,
    val image: String?,
    val description: List<String>?,
    val actionButtons: ActionButtonNativeArray?,
    val active: Boolean
)
