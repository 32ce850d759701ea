/*
 * Holds one node of a navigation menu tree, with its child nodes nested in subItems.
 */
package novi.norbevel.library.sportsbook.internal.models

/**
 * Omitted values fall back to -1, an empty string, an empty list or false, yet nullable fields
 * still accept an explicit null.
 */
data class NavigationMenuItemModel (
        val marketViewGroupId: Int? = -1,
        val navigationGroupId: Int = -1,
        val sysname: String? = "",
        val caption: String = "",
        val path: String? = "",
        val isSelected: Boolean? = false,
        val tags: List<String>? = emptyList(),
        val hasChildren: Boolean? = false,
        val subItems: List<NavigationMenuItemModel>? = emptyList(),
        val imageId: Int? = -1
)
