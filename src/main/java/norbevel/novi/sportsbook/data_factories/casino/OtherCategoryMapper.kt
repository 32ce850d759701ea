/*
 * Copies one layout filter into an OtherCategoryModel and reuses its sysname and caption for the
 * attached logging data, with no template.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.OtherCategoryModel
import novi.norbevel.library.casino.models.LayoutFilters

object OtherCategoryMapper : (LayoutFilters) -> OtherCategoryModel {

    override fun invoke(data: LayoutFilters) =
        OtherCategoryModel(
            sysname = data.sysname,
            caption = data.caption,
            totalGames = data.totalGames?.toString(),
            _imageUrl = data.imageUrl,
            _otherCategoriesImage = data.otherCategoriesImage,
            casinoCategoryLogsDataModel = CasinoCategoryDataModel(
                sysname = data.sysname,
                caption = data.caption,
                template = null
            )
        )

}
