/*
 * Holds a casino category entry whose private, nullable image paths are exposed only through
 * getters that resolve them via SportsUtils.getImageUrl.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import novi.norbevel.library.sportsbook.SportsUtils

data class OtherCategoryModel(
    val sysname: String?,
    val caption: String?,
    val totalGames: String?,
    private val _imageUrl: String?,
    private val _otherCategoriesImage: String?,
    val casinoCategoryLogsDataModel: CasinoCategoryDataModel
) {
    /**
     * Computed on every read; a null path becomes an empty string before resolving.
     */
    val imageUrl: String
        get() = SportsUtils.getImageUrl(_imageUrl ?: "")

    val otherCategoriesImage: String
        get() = SportsUtils.getImageUrl(_otherCategoriesImage ?: "")
}
