/*
 * Top-level market category of item groups, with every field defaulting to empty.
 */
package novi.norbevel.library.sportsbook.internal.models

data class HorseEventMarketCategoryModel(
  @JvmField val type: String = "",
  @JvmField val sysname: String = "",
  @JvmField val caption: String = "",
  @JvmField val items: List<HorseEventMarketCategoryItemModel> = emptyList()
)
