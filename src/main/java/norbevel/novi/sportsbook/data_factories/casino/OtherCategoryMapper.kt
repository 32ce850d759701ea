package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.OtherCategoryModel
import novi.norbevel.library.casino.models.LayoutFilters

/**
 * The category name and caption are copied into both the model and its nested category data.
 */
object OtherCategoryMapper : (LayoutFilters) -> OtherCategoryModel {

    /**
     * A null game total stays null rather than turning into text.
     */
    override fun invoke(data: LayoutFilters) =
        OtherCategoryModel(
            name = data.sysname,
            caption = data.caption,
            totalSize = data.totalGames?.toString(),
            iconPortrait = data.imageUrl,
            iconLandscape = data.otherCategoriesImage,
            category = CasinoCategoryDataModel(
                sysname = data.sysname,
                caption = data.caption,
            )
        )

}
