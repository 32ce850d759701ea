/*
 * Selects layout filters whose sysname is not among the known sysnames, and never favorites.
 */
package norbevel.novi.sportsbook.data_factories.casino

import novi.norbevel.library.casino.models.LayoutFilters

class OtherCategoriesFilter(
    private val sysnameCategories: List<String?>?
) : (LayoutFilters) -> Boolean {

    override fun invoke(data: LayoutFilters): Boolean =
        sysnameCategories?.contains(data.sysname) == false && data.sysname != "favorites"

}
