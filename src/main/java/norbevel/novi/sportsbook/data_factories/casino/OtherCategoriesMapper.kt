/*
 * Builds the other-categories list from the initial response's layout filters. Filters whose
 * sysname already appears among the loaded layouts are dropped, and the rest go through
 * OtherCategoryMapper.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.OtherCategoriesModel
import novi.norbevel.library.casino.response.CasinoInitialResponse
import novi.norbevel.library.casino.response.CasinoLayoutGamesResponse

class OtherCategoriesMapper(
    private val casinoLayoutGamesResponse: CasinoLayoutGamesResponse?
) : (CasinoInitialResponse) -> OtherCategoriesModel{
    override fun invoke(data: CasinoInitialResponse): OtherCategoriesModel =
        OtherCategoriesModel(
            categories = data.layoutFilters?.asSequence()
                ?.filter(
                    OtherCategoriesFilter(
                        casinoLayoutGamesResponse?.layouts?.map { it.sysname }
                    )
                )
                ?.map(OtherCategoryMapper)?.toList() ?: emptyList(),
            totalLayouts = casinoLayoutGamesResponse?.totalLayouts.toString(),
        )

}
