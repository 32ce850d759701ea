/*
 * One market category item with its bet views.
 */
package novi.norbevel.library.sportsbook.internal.models.events

data class EventMarketCategoryItemModel(
    val id: Int?,
    val type: String,
    val sysname: String,
    val caption: String?,
    val betViews: List<EventBetViewModel>,
    val showMore: Int?,
) {
    /**
     * Parsed on each read; valueOf throws if type names no GroupType constant.
     */
    val groupType: GroupType
        get() = GroupType.valueOf(type)
}
