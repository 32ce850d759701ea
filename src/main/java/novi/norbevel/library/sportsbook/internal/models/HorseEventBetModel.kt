/*
 * Models one horse-race bet market whose display format is parsed from a string and whose bet
 * items come from itself or its nested views.
 */
package novi.norbevel.library.sportsbook.internal.models

import novi.norbevel.library.sportsbook.internal.models.events.MarketDisplayFormat

data class HorseEventBetModel(
  @JvmField val marketId: Int = -1,
  @JvmField val displayFormat: String = "",
  @JvmField val marketSysname: String = "",
  @JvmField val caption: String = "",
  @JvmField val isAvailable: Boolean = false,
  @JvmField val betBuilderSupported: Boolean = false,
  @JvmField val beyViewKey: String
) {

  private val betItems: List<BetItem>? = emptyList()
  private val betViewItems: List<HorseEventBetModel?>? = emptyList()

  /**
   * Trimming first lets padded text such as " X " parse the same as "X".
   */
  val displayFormatType: MarketDisplayFormat
    get() = MarketDisplayFormat.fromString(displayFormat.trim())

  // Own items win; otherwise the items of all nested bet views are collected.
  fun getBetItems(): List<BetItem> {
    val allItems = ArrayList<BetItem>()
    if (betItems?.isNotEmpty() == true) {
      return betItems
    }
    // Only one level is read, since a nested view's own betViewItems are never followed; null
    // views add nothing, and an empty list results when no source has items.
    betViewItems?.forEach { item ->
      allItems.addAll(item?.betItems ?: emptyList())
    }
    return allItems
  }
}
