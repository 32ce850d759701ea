/*
 * Turns each navigation menu item, in order, into a FilterModel whose icon is looked up by
 * sysname. An item is marked selected when its path equals the selected filter's path.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.models.local.prelive.FilterModel

import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel

/**
 * Converts [NavigationMenuModel] to [FilterModel].
 */
internal class ConvertMenuModelToFilter(private val selectedFilter: FilterModel?) :
    (NavigationMenuModel) -> List<FilterModel> {
    override fun invoke(data: NavigationMenuModel): List<FilterModel> = mutableListOf<FilterModel>().apply {
        data.items.forEach {
            // A missing sysname or path becomes an empty string, and a missing view group id
            // becomes -1.
            add(FilterModel(it.sysname ?: "", it.caption, null,
                it.marketViewGroupId ?: -1,
                SharedSportBookRepository.getFilterIcon(it.sysname), 0,
                path = it.path ?: "", sysname = it.sysname).apply {
                // This is true only when the tags exist and contain "NEW", so null tags give
                // false.
                isNew = it.tags?.contains("NEW") == true
                isSelected = path == selectedFilter?.path
            })
        }
    }
}
