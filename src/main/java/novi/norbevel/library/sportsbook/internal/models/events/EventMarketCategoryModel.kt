/*
 * A market category with its caption and items, each defaulting to an empty value.
 */
package novi.norbevel.library.sportsbook.internal.models.events

open class EventMarketCategoryModel {
    val type: String = ""
    val sysname: String = ""
    val caption: String = ""
    val items: List<EventMarketCategoryItemModel> = emptyList()
}
