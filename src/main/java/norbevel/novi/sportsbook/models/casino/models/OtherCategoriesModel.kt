/*
 * Groups a list of other categories, empty by default, with a total layout count held as a string.
 */
package norbevel.novi.sportsbook.models.casino.models

data class OtherCategoriesModel(
    val categories: List<OtherCategoryModel> = listOf(),
    val totalLayouts: String?,
)
