/*
 * Converts a layout's games into GameModel entries for the plain grid sizes, keeping input order
 * and using each game's index as its analytics position. Dimensions and the exclusive-badge state
 * both come from the factory and are looked up by each game's own resolved size. In a highlight
 * row the first game and the rest can therefore differ.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.CasinoGameModel
import norbevel.novi.sportsbook.models.casino.models.GameModel
import norbevel.novi.sportsbook.models.casino.models.extractDataForGA
import norbevel.novi.sportsbook.models.casino.models.extractDataForOptiXLogs
import norbevel.novi.sportsbook.ui.viewmodels.casino.GameSizePreview
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.models.LayoutCategory

internal class PlainCasinoGamesFormatter(
    private val sizePreview: GameSizePreview,
    private val factory: CasinoDataFactory,
    private val favouriteGames: Set<String>?,
    private val layoutCategory: LayoutCategory,
) : (ArrayList<CasinoGames>) -> List<CasinoGameModel> {

    override fun invoke(data: ArrayList<CasinoGames>): List<CasinoGameModel> {
        return data.mapIndexed { index, game ->
            // in a highlight row only the first game keeps the highlight size
            val size = if (sizePreview == GameSizePreview.Highlight && index != 0)
                GameSizePreview.Single else sizePreview

            // Dimensions come from widthHeightMap keyed by the per-game size, so index 1 of a
            // Highlight row looks up Single. A null favourites set counts as not favourite.
            // shouldHideFirstGame is true only for index 0 in a provider-of-the-week layout.
            GameModel(
                sysname = game.sysname,
                caption = game.caption,
                providerCaption = game.providerCaption,
                imageUrl = game.bannerUrl,
                factory.widthHeightMap[size],
                isExtra = index == 0 && sizePreview == GameSizePreview.Highlight,
                isInFavourites = favouriteGames?.contains(
                    game.sysname
                ) ?: false,
                isExclusiveData = factory.handleExclusiveLayout(gameSizePreview = size)(game.isExclusive),
                isDemoEnabled = game.demoPlayAllowed,
                ga4DataModel = game.extractDataForGA(layoutCategory, index.toString()),
                optiXLogEventModel = game.extractDataForOptiXLogs(layoutCategory, index.toString()),
                shouldHideFirstGame =
                layoutCategory.template == CasinoTemplate.PROVIDER_OF_THE_WEEK.type && index == 0,
            )
        }.toMutableList()
    }
}
