/*
 * Builds filter chips from the initial casino response. It copies the server filters in order,
 * except the one named "favorites". It then puts a favourites chip, built from the separate
 * favourites layout category, first when that category has games. A chip is selected only when its
 * sysname equals the non-null selected sysname.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.FilterModel
import novi.norbevel.library.casino.models.LayoutCategory
import novi.norbevel.library.casino.response.CasinoInitialResponse

internal class FilterModelsMapper(
    private val favLayoutCategory: LayoutCategory?,
    private val sysNameSelected: String?,
) : (CasinoInitialResponse) -> List<FilterModel> {

    override fun invoke(data: CasinoInitialResponse): List<FilterModel> {
        val updatedFilters = data.layoutFilters.orEmpty()
            .map { i ->
                if (i.sysname != "favorites"){
                    FilterModel(
                        caption = i.caption,
                        sysname = i.sysname,
                        imageUrl = i.imageUrl,
                        isSelected = sysNameSelected != null && sysNameSelected == i.sysname,
                    )
                }else null
            }
            .filterNotNull()
            .toMutableList()
        // A null category, or a null or empty games list, adds no favourites chip, so three server
        // filters stay three.
        if(favLayoutCategory?.games?.isNotEmpty() == true){
            updatedFilters.add(
                index = 0,
                element = FilterModel(
                    caption = favLayoutCategory?.caption,
                    sysname = favLayoutCategory?.sysname,
                    imageUrl = favLayoutCategory?.categoryIconUrl,
                    isSelected = sysNameSelected != null && sysNameSelected == favLayoutCategory?.sysname,
                )
            )
        }
        return updatedFilters
    }
}
