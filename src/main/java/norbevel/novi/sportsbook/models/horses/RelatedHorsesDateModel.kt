/*
 * One date option in a related-horses list, unselected by default.
 */
package norbevel.novi.sportsbook.models.horses

data class RelatedHorsesDateModel(
    val title: String,
    val isSelected: Boolean = false
)
