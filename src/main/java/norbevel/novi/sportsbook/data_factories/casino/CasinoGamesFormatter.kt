/*
 * Turns a layout's raw casino games into display models by picking one of the factory's formatter
 * functions based on the size preview and applying it to the data. Each branch builds a fresh
 * formatter from the constructor's preview, favourites and layout category, so the class holds no
 * state beyond those values. Single, Double and Highlight share the plain formatter. Trending is
 * the only formatter branch that does not receive the favourites set, and BingoOffer yields no
 * games at all.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.CasinoGameModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.GameSizePreview
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.models.LayoutCategory

internal class CasinoGamesFormatter(
    private val sizePreview: GameSizePreview,
    private val factory: CasinoDataFactory,
    private val favouriteGames: Set<String>?,
    private val layoutCategory: LayoutCategory,
) : (ArrayList<CasinoGames>) -> List<CasinoGameModel> {

    override fun invoke(data: ArrayList<CasinoGames>): List<CasinoGameModel> {
        // Because this when is used as an expression with no else branch, it must cover every
        // GameSizePreview case, so a new case needs its own branch here.
        val models = when (sizePreview) {
            GameSizePreview.Single,
            GameSizePreview.Double,
            GameSizePreview.Highlight,
            -> factory.formatPlainCasinoGames(
                sizePreview = sizePreview,
                favouriteGames = favouriteGames,
                layoutCategory = layoutCategory
            ).invoke(data)

            GameSizePreview.Trending -> factory.formatTrendingNow(
                sizePreview = sizePreview,
                layoutCategory = layoutCategory
            ).invoke(data)

            GameSizePreview.Theme -> factory.formatThemeCasinoGames(
                sizePreview = sizePreview,
                favouriteGames = favouriteGames,
                layoutCategory = layoutCategory,
            ).invoke(data)

            GameSizePreview.HotRightNow -> factory.formatHotRightNowGames(
                sizePreview = sizePreview,
                favouriteGames = favouriteGames,
                layoutCategory = layoutCategory
            ).invoke(data)

            GameSizePreview.TopLayout -> factory.formatTop10Trending(
                sizePreview = sizePreview,
                favouriteGames = favouriteGames,
                layoutCategory = layoutCategory
            ).invoke(data)

            GameSizePreview.Large -> factory.formatPlainCasinoGamesSameSize(
                sizePreview = sizePreview,
                favouriteGames = favouriteGames,
                layoutCategory = layoutCategory
            ).invoke(data)

            GameSizePreview.Bingo -> factory.formatBingoGames(
                sizePreview = sizePreview,
                favouriteGames = favouriteGames,
                layoutCategory = layoutCategory,
            ).invoke(data)

            // BingoOffer rows get an empty list whatever games are passed in.
            GameSizePreview.BingoOffer -> arrayListOf()
        }

        return models
    }
}
