/*
 * Holds a nullable list of popular filter items in a single field.
 */
package norbevel.novi.sportsbook.models.local.prelive

data class PreLivePopularFilterModel(
    val filterItemListFirstPart: List<FilterItemModelPopular>?
)
