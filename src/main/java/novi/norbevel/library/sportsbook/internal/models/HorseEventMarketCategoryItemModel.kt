/*
 * Groups a category item's bet markets under a type, sysname and optional caption.
 */
package novi.norbevel.library.sportsbook.internal.models

 data class HorseEventMarketCategoryItemModel(
   @JvmField val type: String, @JvmField val sysname: String, @JvmField val caption: String?,
  @JvmField val betViews: List<HorseEventBetModel>
)
