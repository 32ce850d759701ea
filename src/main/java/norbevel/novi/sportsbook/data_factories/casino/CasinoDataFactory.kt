/*
 * Turns casino API responses into the UI models for the casino screen: game layouts, filters,
 * headline banners, offers, jackpots, other categories and the random "lucky" game. Most public
 * handlers return a function that takes a possibly null response and, when it is present, applies
 * a mapper object to it. In handleLayouts, each layout's template is mapped to a row count and a
 * size preview. Freshly fetched and cached games are merged, formatted into size-specific models,
 * and followed by a loading placeholder while more games remain. Mappers and formatters receive
 * this factory so they can read widthHeightMap and call handleExclusiveLayout.
 */
package norbevel.novi.sportsbook.data_factories.casino

import android.app.Application

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.CasinoCategoryDataModel
import norbevel.novi.sportsbook.models.casino.models.BingoGameModel
import norbevel.novi.sportsbook.models.casino.models.CasinoGameModel
import norbevel.novi.sportsbook.models.casino.models.CasinoHeadLinesWrapperModel
import norbevel.novi.sportsbook.models.casino.models.CasinoLoadingGameModel
import norbevel.novi.sportsbook.models.casino.models.FilterModel
import norbevel.novi.sportsbook.models.casino.models.extractDataForGA
import norbevel.novi.sportsbook.models.casino.models.extractDataForOptiXLogs
import norbevel.novi.sportsbook.models.casino.models.GameModel
import norbevel.novi.sportsbook.models.casino.models.GameModelHotRightNow
import norbevel.novi.sportsbook.models.casino.models.GameModelLargeMaxWidth
import norbevel.novi.sportsbook.models.casino.models.GameModelTheme
import norbevel.novi.sportsbook.models.casino.models.GameModelTrending
import norbevel.novi.sportsbook.models.casino.models.JackPotCategoryModel
import norbevel.novi.sportsbook.models.casino.models.LayoutModel
import norbevel.novi.sportsbook.models.casino.models.OtherCategoriesModel
import norbevel.novi.sportsbook.models.casino.models.SelectedLuckyGameData
import norbevel.novi.sportsbook.models.casino.models.ThemeLayoutImage
import norbevel.novi.sportsbook.models.casino.models.Top10TreadingGameModel
import norbevel.novi.sportsbook.ui.viewmodels.casino.GameSizePreview
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted

import java.util.Random

import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.models.Jackpots
import novi.norbevel.library.casino.models.LayoutCategory
import novi.norbevel.library.casino.response.BingoOffersResponse
import novi.norbevel.library.casino.response.CasinoCarouselBannersResponse
import novi.norbevel.library.casino.response.CasinoInitialResponse
import novi.norbevel.library.casino.response.CasinoLayoutGamesResponse

class CasinoDataFactory {
    companion object {
        /**
         * handleLayouts drops any layout with this sysname, so favourites only reach the UI
         * through handleLayoutFavourites.
         */
        const val FAVOURITES_SYSNAME = "favorites"
    }

    /**
     * Width and height for each preview size, looked up by every formatter. Highlight and Large
     * share 278 by 135. A size with no entry here yields a null widthHeight on the game model.
     */
    internal val widthHeightMap = mutableMapOf(
        GameSizePreview.Single to Pair(135, 135),
        GameSizePreview.Double to Pair(218, 135),
        GameSizePreview.Highlight to Pair(278, 135),
        GameSizePreview.Trending to Pair(352, 226),
        GameSizePreview.HotRightNow to Pair(331, 92),
        GameSizePreview.Theme to Pair(92, 92),
        GameSizePreview.TopLayout to Pair(348, 241),
        GameSizePreview.Large to Pair(278, 135),
        GameSizePreview.Bingo to Pair(300, 148),
        GameSizePreview.BingoOffer to Pair(330, 160)
    )

    /**
     * The returned lambda yields null for a null response; otherwise it applies an OffersMapper
     * built with the given screen dimensions.
     */
    fun handleOffers(heightAndWidthOfScreen: Pair<Float, Float>): (BingoOffersResponse?) -> LayoutModel? =
        { it?.let(OffersMapper(heightAndWidthOfScreen)) }

    /**
     * A null response, or a null mapper result, becomes an empty list through orEmpty, so callers
     * never receive null.
     */
    fun handleFilters(sysNameSelected: String?,favLayoutCategory: LayoutCategory?):(CasinoInitialResponse?) -> List<FilterModel> =
        { it?.let(FilterModelsMapper(favLayoutCategory, sysNameSelected)).orEmpty() }

    /**
     * Never returns null: a missing response or a null mapper result falls back to an empty
     * CasinoHeadLinesWrapperModel.
     */
    fun handleHeadLines(selectedPosition : Int?): (CasinoCarouselBannersResponse?) -> CasinoHeadLinesWrapperModel =
        { it?.let(HeadLinesMapper(selectedPosition)) ?: CasinoHeadLinesWrapperModel() }

    /**
     * Hands back the mapper object itself instead of wrapping it in a lambda, so callers invoke it
     * directly.
     */
    fun handleMiniBanners() = MiniBannersMapper

    /**
     * Builds at most one layout from the favourites category; null or empty games give an empty
     * list. Every game is flagged as a favourite and sized as Single. isEndOfGames is fixed to
     * true and no loading placeholder is added, so this row never asks for more pages.
     */
    fun handleLayoutFavourites() : (LayoutCategory) -> List<LayoutModel> = {data ->

        if(!data.games.isNullOrEmpty()) {
            // The game's position is passed as a string to the GA and OptiX extractors, so the
            // first game is reported as "0".
            mutableListOf(
                LayoutModel(
                    games = data.games?.mapIndexed { index, games ->
                        GameModel(
                            sysname = games.sysname,
                            caption = games.caption,
                            providerCaption = games.providerCaption,
                            imageUrl = games.bannerUrl,
                            widthHeight = widthHeightMap[GameSizePreview.Single],
                            isInFavourites = true,
                            isExclusiveData = handleExclusiveLayout(GameSizePreview.Single)(games.isExclusive),
                            isDemoEnabled = games.demoPlayAllowed,
                            ga4DataModel = games.extractDataForGA(data, index.toString()),
                            optiXLogEventModel = games.extractDataForOptiXLogs(data, index.toString())
                        )
                    },
                    rowCount = 1,
                    imageUrl = data.categoryIconUrl,
                    gamesSize = data.totalGames?.toString(),
                    caption = data.caption,
                    syname = data.sysname,
                    currentIndex = 0,
                    isEndOfGames = true,
                    casinoCategoryLogsDataModel = CasinoCategoryDataModel(
                        sysname = data.sysname,
                        caption = data.caption,
                        template = data.template
                    )
                )
            )
        }
        else arrayListOf()
    }



    /**
     * Maps every non-favourites layout in the response to a LayoutModel. layoutIndexMap restores a
     * row's current index by sysname, defaulting to 0. cachedGames supplies previously loaded
     * games for the same sysname. favouriteGames marks favourite flags, and a null set means
     * nothing is a favourite. Favourites layouts become null and are filtered out, and a null
     * layouts list gives an empty list.
     */
    fun handleLayouts(cachedGames : Map<String, Set<CasinoGames>> , layoutIndexMap: Map<String, Int>, favouriteGames: Set<String>?): (CasinoLayoutGamesResponse) -> List<LayoutModel> = {data ->
        data.layouts?.map {
            if(it.sysname != CasinoDataFactory.FAVOURITES_SYSNAME) {
                // The template decides both how many rows the layout spans and which preview size
                // its games use.
                val spans = handleRowCount()(it.template)
                val rowCount = spans.first
                val sizePreview = spans.second
                // Fresh games come first and cached games follow, and duplicates are not removed.
                // This order sets each game's index, which drives the isExtra flag for the first
                // Highlight game and the analytics positions.
                val games = ArrayList<CasinoGames>().apply {
                    addAll(it.games ?: emptyList())
                    addAll(cachedGames[it.sysname] ?: arrayListOf())
                }
                // Provider-of-the-week data is derived from the merged list, not only from the
                // fresh page.
                val formattedProviderOfTheWeek =
                    extractProviderOfTheWeekLayout(it, favouriteGames)(games)
                val formatGames = formatCasinoGames(sizePreview, favouriteGames, it)(games)
                val formattedGames = ArrayList<Any>().apply {
                    addAll(formatGames)
                    // Placeholder item shown while more games remain to be loaded
                    if ((formatGames.size) < (it.totalGames ?: 0)) {
                        add(CasinoLoadingGameModel())
                    }
                }
                // True once the formatted count reaches the reported total. It is passed as
                // isEndOfGames, so with 12 of 20 games it is false and with 20 of 20 it is true.
                val canLoadMore = (formatGames.size) >= (it.totalGames ?: 0)
                LayoutModel(
                    games = formattedGames,
                    rowCount = rowCount,
                    imageUrl = it.categoryIconUrl,
                    gamesSize = it.totalGames?.toString(),
                    caption = it.caption,
                    syname = it.sysname,
                    currentIndex = layoutIndexMap[it.sysname] ?: 0,
                    themeLayout = if (it.template == CasinoTemplate.THEME.type) ThemeLayoutImage(
                        themeLayoutBg = it.themeLayoutBackground,
                        themeLayoutMain = it.themeLayoutMainImage,
                        themeLayoutIcon = it.themeLayoutIcon,
                        themeLayoutCaption = it.themeLayoutCaption ?: it.caption
                    ) else null,
                    providerOfTheWeekLayout = formattedProviderOfTheWeek,
                    isEndOfGames = canLoadMore,
                    template = it.template,
                    captionAll = if (it.template != CasinoTemplate.ONE_ROW_BINGO.type) R.string.all_casino_game else R.string.all_rooms,
                    casinoCategoryLogsDataModel = CasinoCategoryDataModel(
                        sysname = it.sysname,
                        caption = it.caption,
                        template = it.template
                    )
                )
            }
            else
                null
        }?.filterNotNull()?.toMutableList() ?: arrayListOf()
    }



    /**
     * Returns null when either the category or the game list is null; otherwise it applies
     * ProviderOfTheWeekLayoutMapper.
     */
    private fun extractProviderOfTheWeekLayout(layoutCategory: LayoutCategory?, favouriteGames : Set<String>?):(ArrayList<CasinoGames>?) -> GameModelLargeMaxWidth? = { games -> layoutCategory?.let { category -> games?.let(ProviderOfTheWeekLayoutMapper(category, favouriteGames, this)) } }

    /**
     * A null category or null games give an empty list instead of null.
     */
    private fun formatCasinoGames(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>?) -> List<CasinoGameModel> = { games -> layoutCategory?.let { category -> games?.let(CasinoGamesFormatter(sizePreview, this, favouriteGames, category)) }.orEmpty() }

    /**
     * Same null handling as formatCasinoGames, but it delegates to PlainCasinoGamesFormatter.
     */
    internal fun formatPlainCasinoGames(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>?) -> List<CasinoGameModel> = { games -> layoutCategory?.let { category -> games?.let(PlainCasinoGamesFormatter(sizePreview, this, favouriteGames, category)) }.orEmpty() }

    /**
     * Builds bingo room models. Card cost, prize and jackpot are currency formatted only when
     * present, and the player count becomes a string. A game counts as a favourite only when its
     * sysname is in a non-null favourites set.
     */
    internal fun formatBingoGames(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = { data ->
        data.mapIndexed { index, it ->
            BingoGameModel(
                sysname = it.sysname,
                caption = it.caption,
                imageUrl = it.bannerUrl,
                widthHeight = widthHeightMap[sizePreview],
                isInFavourites = favouriteGames?.contains(it.sysname) == true,
                isDemoEnabled = it.demoPlayAllowed,
                players = it.playersInRoom?.toString(),
                bingoRoomInterval = it.bingoRoomInterval,
                nextGameStart = it.nextGameStart,
                cardCost = it.cardCost?.currencyFormatted(),
                prize = it.gamePrize?.currencyFormatted(),
                bingoType = it.bingoType,
                jackPotAmount = it.jackpotAmount?.currencyFormatted(),
                bingoTypeImage = it.bingoTypeImage
            )
        }.toMutableList()
    }

    /**
     * Every game gets the same preview size. Only the first game is marked isExtra, and only when
     * the size is Highlight. Analytics models are null when no category is given.
     */
    internal fun formatPlainCasinoGamesSameSize(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = { data ->
        data.mapIndexed { index, it ->
            GameModel(
                sysname = it.sysname,
                caption = it.caption,
                providerCaption = it.providerCaption,
                imageUrl = it.bannerUrl,
                widthHeight = widthHeightMap[sizePreview],
                isExtra = index == 0 && sizePreview == GameSizePreview.Highlight,
                isInFavourites = favouriteGames?.contains(it.sysname) == true,
                isExclusiveData = handleExclusiveLayout(sizePreview)(it.isExclusive),
                isDemoEnabled = it.demoPlayAllowed,
                ga4DataModel = layoutCategory?.let { category -> it.extractDataForGA(category, index.toString()) },
                optiXLogEventModel = layoutCategory?.let { category -> it.extractDataForOptiXLogs(category, index.toString()) }
            )
        }.toMutableList()
    }

    internal fun formatThemeCasinoGames(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = { data ->
        data.mapIndexed { index, it ->
            GameModelTheme(
                sysname = it.sysname,
                imageUrl = it.bannerUrl,
                widthHeight = widthHeightMap[sizePreview],
                isExtra = index == 0 && sizePreview == GameSizePreview.Highlight,
                isInFavourites = favouriteGames?.contains(it.sysname) == true,
                caption = it.caption,
                isExclusiveData = handleExclusiveLayout(sizePreview)(it.isExclusive),
                isDemoEnabled = it.demoPlayAllowed,
                providerCaption = it.providerCaption,
                ga4DataModel = layoutCategory?.let { category -> it.extractDataForGA(category, index.toString()) },
                optiXLogEventModel = layoutCategory?.let { category -> it.extractDataForOptiXLogs(category, index.toString()) }
            )
        }.toMutableList()
    }

    /**
     * Exclusivity here is always evaluated for the Single size, whatever sizePreview is passed.
     * The width and height still follow sizePreview.
     */
    internal fun formatHotRightNowGames(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = {data ->
        data.mapIndexed { index, it ->
            GameModelHotRightNow(
                sysname = it.sysname,
                caption = it.caption,
                providerCaption = it.providerCaption,
                imageUrl = it.bannerUrl,
                widthHeight = widthHeightMap[sizePreview],
                isExtra = index == 0 && sizePreview == GameSizePreview.Highlight,
                isInFavourites = favouriteGames?.contains(it.sysname) == true,
                hotRightNowCaption = it.hotRightNowCaption,
                hotRightNowIcon = it.hotRightNowIcon,
                isExclusiveData = handleExclusiveLayout(GameSizePreview.Single)(it.isExclusive),
                isDemoEnabled = it.demoPlayAllowed,
                ga4DataModel = layoutCategory?.let { category -> it.extractDataForGA(category, index.toString()) },
                optiXLogEventModel = layoutCategory?.let { category -> it.extractDataForOptiXLogs(category, index.toString()) }
            )
        }.toMutableList()
    }

    /**
     * Rank is 1-based while analytics positions stay 0-based. The third game gets rank 3 but is
     * reported as "2".
     */
    internal fun formatTop10Trending(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = {data ->
        data.mapIndexed { index, it ->
            Top10TreadingGameModel(
                sysname = it.sysname,
                caption = it.caption,
                providerCaption = it.providerCaption,
                index = index + 1,
                coverImage = it.coverImage,
                trendingNowTitle = it.trendingNowTitle,
                imageUrl = it.bannerUrl,
                widthHeight = widthHeightMap[sizePreview],
                isExtra = index == 0 && sizePreview == GameSizePreview.Highlight,
                isInFavourites = favouriteGames?.contains(it.sysname) == true,
                isExclusiveData = handleExclusiveLayout(sizePreview)(it.isExclusive),
                isDemoEnabled = it.demoPlayAllowed,
                ga4DataModel = layoutCategory?.let { category -> it.extractDataForGA(category, index.toString()) },
                optiXLogEventModel = layoutCategory?.let { category -> it.extractDataForOptiXLogs(category, index.toString()) }
            )
        }.toMutableList()
    }

    /**
     * Trending models carry no favourite flag, so no favourites set is taken.
     */
    internal fun formatTrendingNow(sizePreview: GameSizePreview,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = { data ->
        data.mapIndexed { index, it ->
            GameModelTrending(
                sysname = it.sysname,
                caption = it.caption,
                providerCaption = it.providerCaption,
                coverImage = it.coverImage,
                trendingNowTitle = it.trendingNowTitle,
                imageUrl = it.bannerUrl,
                widthHeight = widthHeightMap[sizePreview],
                isExtra = index == 0 && sizePreview == GameSizePreview.Highlight,
                isExclusiveData = handleExclusiveLayout(sizePreview)(it.isExclusive),
                isDemoEnabled = it.demoPlayAllowed,
                ga4DataModel = layoutCategory?.let { category -> it.extractDataForGA(category, index.toString()) },
                optiXLogEventModel = layoutCategory?.let { category -> it.extractDataForOptiXLogs(category, index.toString()) }
            )
        }.toMutableList()
    }

    /**
     * Null jackpots give null; otherwise JackPotCategoryMapper is applied directly as the
     * function.
     */
    fun handleJackPots() : (Jackpots?) -> JackPotCategoryModel? = { it?.let(JackPotCategoryMapper) }

    /**
     * The layout response is captured so OtherCategoriesMapper can combine it with the initial
     * response passed later.
     */
    fun handleOtherCategories(casinoLayoutGamesResponse: CasinoLayoutGamesResponse?) : (CasinoInitialResponse?) -> OtherCategoriesModel? =
        { it?.let(OtherCategoriesMapper(casinoLayoutGamesResponse)) }


    /**
     * Reads the animation resource IDs of the lucky-game array into a list; an entry that is not a
     * resource reads as 0.
     */
    fun getAnimationList(app : Application) =
        app.resources.obtainTypedArray(R.array.casino_animation_list_lucky_game).run {
            val idArray = IntArray(length()) { getResourceId(it, 0) }
            // The TypedArray must be recycled after all IDs are copied out and before the list is
            // returned; reading from it after recycle is not allowed.
            recycle()
            idArray.toCollection(ArrayList())
        }

    /**
     * A null response gives null; otherwise RandomLuckyGameMapper picks the game.
     */
    fun fetchRandomGameForLucky(): (CasinoLayoutGamesResponse?) -> SelectedLuckyGameData? = { it?.let(RandomLuckyGameMapper) }

    /**
     * Picks one game uniformly from the fresh games of all layouts, ignoring cached ones. Example:
     * layouts with 4, 0 and 6 games give 10 candidates and an index from 0 to 9. With no games,
     * every field of the returned model is null, but a model is still returned.
     */
    fun updateRandomGame(data: CasinoLayoutGamesResponse?): SelectedLuckyGameData {
        var randomGame : CasinoGames? = null
        val games = data?.layouts?.flatMap {
            ArrayList<CasinoGames>().apply {
                addAll(it.games ?: emptyList())
            }
        }
        with(games?.size ?: 0) {
            // Random.nextInt needs a positive bound, hence the guard. The fallback 0 on an empty
            // list is harmless because getOrNull then returns null.
            val randomNumber = if (this > 0) Random().nextInt(this) else 0
            randomGame = games?.getOrNull(randomNumber)
        }
        return SelectedLuckyGameData(
            title = randomGame?.caption,
            provider = randomGame?.providerCaption,
            sysname = randomGame?.sysname,
            image = randomGame?.bannerUrl
        )
    }

    /**
     * Maps a template string to a pair of row count and preview size.
     */
    private fun handleRowCount() : (String?) -> Pair<Int,GameSizePreview>{
        return RowCountMapper
    }

    /**
     * Only an explicit true uses ExclusiveStateMapper for the given size; false or null always
     * give (false, false). The Unit argument only satisfies the shared single-argument function
     * shape.
     */
    internal fun handleExclusiveLayout(gameSizePreview: GameSizePreview): (Boolean?) -> Pair<Boolean,Boolean> = {
        (if (it == true) ExclusiveStateMapper(this, gameSizePreview) else { _: Unit -> Pair(false, false) }).invoke(Unit)
    }

    /**
     * The first flag is always true. The second is true for every size except Single and Theme,
     * for example Double gives (true, true) and Theme gives (true, false).
     */
    internal fun GameSizePreview.getExclusiveState() : Pair<Boolean,Boolean> {
        return Pair(true, (this != GameSizePreview.Single && this != GameSizePreview.Theme))
    }
}
