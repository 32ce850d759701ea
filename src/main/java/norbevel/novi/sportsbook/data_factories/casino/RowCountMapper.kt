/*
 * Maps a casino template type string to how many rows the layout shows and which preview size its
 * games use.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.ui.viewmodels.casino.GameSizePreview

object RowCountMapper : (String?) -> Pair<Int, GameSizePreview> {

    override fun invoke(layout: String?) =
        when {
            layout == CasinoTemplate.ΟΝΕ_ROW_SMALL.type ||
            layout == CasinoTemplate.PROVIDER_OF_THE_WEEK.type -> 1 to GameSizePreview.Single
            layout == CasinoTemplate.ΟΝΕ_ROW_MEDIUM.type -> 1 to GameSizePreview.Double
            layout == CasinoTemplate.ΟΝΕ_ROW_FIRST_LARGE.type -> 1 to GameSizePreview.Highlight
            layout == CasinoTemplate.TWO_ROW_SMALL.type -> 2 to GameSizePreview.Single
            layout == CasinoTemplate.DOUBLE_EXTRA.type -> 2 to GameSizePreview.Double
            layout == CasinoTemplate.DOUBLE_HIGH.type -> 2 to GameSizePreview.Highlight
            // The theme, hot-right-now, trending and top templates each keep one row with their
            // own preview style.
            layout == CasinoTemplate.THEME.type -> 1 to GameSizePreview.Theme
            layout == CasinoTemplate.HOTRIGHTNOW.type -> 1 to GameSizePreview.HotRightNow
            layout == CasinoTemplate.TRENDING.type -> 1 to GameSizePreview.Trending
            layout == CasinoTemplate.TopLayout.type -> 1 to GameSizePreview.TopLayout
            layout == CasinoTemplate.TWO_ROW_MID.type -> 2 to GameSizePreview.Double
            layout == CasinoTemplate.ONE_ROW_LARGE.type -> 1 to GameSizePreview.Large
            layout == CasinoTemplate.ONE_ROW_BINGO.type -> 1 to GameSizePreview.Bingo
            else -> 1 to GameSizePreview.Single
        }

}
