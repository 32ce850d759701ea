/*
 * Holds one casino layout section: its games, row count and size, captions, optional theme or
 * provider-of-the-week layouts, paging flags and category data.
 */
package norbevel.novi.sportsbook.models.casino.models

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import novi.norbevel.library.sportsbook.SportsUtils

data class LayoutModel(
    val games: List<Any>? = emptyList(),
    val rowCount: Int?,
    private val imageUrl: String?,
    val gamesSize: String?,
    val caption: String?,
    val syname: String?,
    val currentIndex: Int?,
    val themeLayout: ThemeLayoutImage? = null,
    val providerOfTheWeekLayout: GameModelLargeMaxWidth? = null,
    val isEndOfGames: Boolean?,
    val image: Int? = null,
    val captionLocal: Int? = null,
    val hasNext: Boolean = true,
    val template: String? = null,
    val captionAll: Int? = R.string.all_casino_game,
    val casinoCategoryLogsDataModel: CasinoCategoryDataModel
) {
    /**
     * The raw imageUrl is private, so callers only get the URL built by SportsUtils.getImageUrl. A
     * null imageUrl is passed to it as an empty string.
     */
    fun getImageUrl(): String = SportsUtils.getImageUrl(imageUrl.orEmpty())
}
