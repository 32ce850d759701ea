/*
 * Groups the top-level menu entries for one locale and content group.
 */
package novi.norbevel.library.sportsbook.internal.models

data class NavigationMenuModel(
        val locale: String = "",
        val items: List<NavigationMenuItemModel> = emptyList(),
        val contentGroupId: Int = -1
)
