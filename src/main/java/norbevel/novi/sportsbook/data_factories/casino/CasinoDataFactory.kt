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
        const val FAVOURITES_SYSNAME = "favorites"
    }

    /**
     * Width and height pairs per preview size, in the order (width, height). Highlight and Large
     * share 278 by 135. A size missing from this map yields null dimensions for its games.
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

    fun handleOffers(heightAndWidthOfScreen: Pair<Float, Float>): (BingoOffersResponse?) -> LayoutModel? =
        bingoOffersMapper(heightAndWidthOfScreen)

    fun handleFilters(sysNameSelected: String?,favLayoutCategory: LayoutCategory?):(CasinoInitialResponse?) -> List<FilterModel> =
        filtersMapper(favLayoutCategory, sysNameSelected)

    fun handleHeadLines(selectedPosition : Int?): (CasinoCarouselBannersResponse?) -> CasinoHeadLinesWrapperModel =
        headLinesMapper(selectedPosition)

    fun handleMiniBanners() = miniBannersMapper

    /**
     * Returns an empty list when the category has no games; otherwise a single one-span layout in
     * which every game is marked selected and finished, because this category holds the favourites
     * themselves.
     */
    fun handleLayoutFavourites() : (LayoutCategory) -> List<LayoutModel> = {data ->

        if(!data.games.isNullOrEmpty()) {
            mutableListOf(
                LayoutModel(
                    items = data.games?.mapIndexed { index, games ->
                        GameModel(
                            id = games.sysname,
                            title = games.caption,
                            subTitle = games.providerCaption,
                            thumbUrl = games.bannerUrl,
                            dimensions = widthHeightMap[GameSizePreview.Single],
                            isSelected = true,
                            isExclusive = handleExclusiveLayout(GameSizePreview.Single)(games.isExclusive),
                            isDemoGame = games.demoPlayAllowed,
                            extractedData = games.extractDataForGA(data, index.toString()),
                            extractDataForOptiX = games.extractDataForOptiXLogs(data, index.toString())
                        )
                    },
                    spans = 1,
                    categoryIconUrl = data.categoryIconUrl,
                    numberOfGames = data.totalGames?.toString(),
                    caption = data.caption,
                    sysName = data.sysname,
                    loadingState = 0,
                    allGamesFinished = true,
                    uiModel = CasinoCategoryDataModel(
                        sysName = data.sysname,
                        caption = data.caption,
                        template = data.template
                    )
                )
            )
        }
        else arrayListOf()
    }



    fun handleLayouts(cachedGames : Map<String, Set<CasinoGames>> , layoutIndexMap: Map<String, Int>, favouriteGames: Set<String>?): (CasinoLayoutGamesResponse) -> List<LayoutModel> = {data ->
        data.layouts?.map {
            // The favourites layout is left out here and built separately by
            // handleLayoutFavourites; the null produced for it is dropped by filterNotNull below.
            if(it.sysname != CasinoDataFactory.FAVOURITES_SYSNAME) {
                val spans = handleRowCount()(it.template)
                val rowCount = spans.first
                val sizePreview = spans.second
                // Games from the response come first and cached games for the same sysname follow,
                // so earlier pages keep their positions. No de-duplication is done; a game present
                // in both sources appears twice.
                val games = ArrayList<CasinoGames>().apply {
                    addAll(it.games ?: emptyList())
                    addAll(cachedGames[it.sysname] ?: arrayListOf())
                }
                val formattedProviderOfTheWeek =
                    extractProviderOfTheWeekLayout(it, favouriteGames)(games)
                val formatGames = formatCasinoGames(sizePreview, favouriteGames, it)(games)
                val formattedGames = ArrayList<CasinoGameModel?>().apply {
                    addAll(formatGames)
                    // Placeholder item shown while more games remain to be loaded
                    if ((formatGames.size) < (it.totalGames ?: 0)) {
                        add(CasinoLoadingGameModel())
                    }
                }
                // Despite its name, this is true when every game is already present (held count at
                // least totalGames), and it feeds allGamesFinished. It is always the exact
                // opposite of the placeholder condition above, so exactly one of "loading cell
                // added" and "finished" holds.
                val canLoadMore = (formatGames.size) >= (it.totalGames ?: 0)
                LayoutModel(
                    items = formattedGames,
                    spans = rowCount,
                    categoryIconUrl = it.categoryIconUrl,
                    numberOfGames = it.totalGames?.toString(),
                    caption = it.caption,
                    sysName = it.sysname,
                    loadingState = layoutIndexMap[it.sysname] ?: 0,
                    themeLayOutImage = if (it.template == CasinoTemplate.THEME.type) ThemeLayoutImage(
                        background = it.themeLayoutBackground,
                        mainImage = it.themeLayoutMainImage,
                        icon = it.themeLayoutIcon,
                        caption = it.themeLayoutCaption ?: it.caption
                    ) else null,
                    formattedProviderOfTheWeek = formattedProviderOfTheWeek,
                    allGamesFinished = canLoadMore,
                    template = it.template,
                    allGamesText = if (it.template != CasinoTemplate.ONE_ROW_BINGO.type) R.string.all_casino_game else R.string.all_rooms,
                    uiModel = CasinoCategoryDataModel(
                        sysName = it.sysname,
                        caption = it.caption,
                        template = it.template
                    )
                )
            }
            else
                null
        }?.filterNotNull()?.toMutableList() ?: arrayListOf()
    }



    private fun extractProviderOfTheWeekLayout(layoutCategory: LayoutCategory?, favouriteGames : Set<String>?):(ArrayList<CasinoGames>?) -> GameModelLargeMaxWidth? = providerOfTheWeekLayoutExtractor(layoutCategory, favouriteGames ,this)

    private fun formatCasinoGames(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>?) -> List<CasinoGameModel> = casinoGamesFormatter(sizePreview, this,favouriteGames, layoutCategory)

    internal fun formatPlainCasinoGames(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>?) -> List<CasinoGameModel> = plainCasinoGamesFormatter(sizePreview,this, favouriteGames, layoutCategory)

    /**
     * layoutCategory and the index are not used for bingo games, so no analytics data is attached
     * to them.
     */
    internal fun formatBingoGames(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = { data ->
        data.mapIndexed { index, it ->
            BingoGameModel(
                id = it.sysname,
                title = it.caption,
                thumbUrl = it.bannerUrl,
                dimensions = widthHeightMap[sizePreview],
                isSelected = favouriteGames?.contains(it.sysname) == true,
                isDemoGame = it.demoPlayAllowed,
                numberOfPlayers = it.playersInRoom?.toString(),
                counter1 = it.bingoRoomInterval,
                counter2 = it.nextGameStart,
                cardCost = it.cardCost?.currencyFormatted(),
                gamePrize = it.gamePrize?.currencyFormatted(),
                bingoType = it.bingoType,
                jackpotAmount = it.jackpotAmount?.currencyFormatted(),
                bingoTypeImage = it.bingoTypeImage
            )
        }.toMutableList()
    }

    internal fun formatPlainCasinoGamesSameSize(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = { data ->
        data.mapIndexed { index, it ->
            GameModel(
                id = it.sysname,
                title = it.caption,
                subTitle = it.providerCaption,
                thumbUrl = it.bannerUrl,
                dimensions = widthHeightMap[sizePreview],
                isHighlight = index == 0 && sizePreview == GameSizePreview.Highlight,
                isSelected = favouriteGames?.contains(it.sysname) == true,
                isExclusive = handleExclusiveLayout(sizePreview)(it.isExclusive),
                isDemoGame = it.demoPlayAllowed,
                extractedData = it.extractDataForGA(layoutCategory, index.toString()),
                extractDataForOptiX = it.extractDataForOptiXLogs(layoutCategory, index.toString())
            )
        }.toMutableList()
    }

    internal fun formatThemeCasinoGames(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = { data ->
        data.mapIndexed { index, it ->
            GameModelTheme(
                id = it.sysname,
                thumbUrl = it.bannerUrl,
                dimensions = widthHeightMap[sizePreview],
                isHighlight = index == 0 && sizePreview == GameSizePreview.Highlight,
                isSelected = favouriteGames?.contains(it.sysname) == true,
                title = it.caption,
                isExclusive = handleExclusiveLayout(sizePreview)(it.isExclusive),
                isDemoGame = it.demoPlayAllowed,
                headerTitle = it.providerCaption,
                extractedData = it.extractDataForGA(layoutCategory, index.toString()),
                extractDataForOptiX = it.extractDataForOptiXLogs(layoutCategory, index.toString())
            )
        }.toMutableList()
    }

    internal fun formatHotRightNowGames(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = {data ->
        data.mapIndexed { index, it ->
            GameModelHotRightNow(
                id = it.sysname,
                title = it.caption,
                subTitle = it.providerCaption,
                thumbUrl = it.bannerUrl,
                dimensions = widthHeightMap[sizePreview],
                isHighlight = index == 0 && sizePreview == GameSizePreview.Highlight,
                isSelected = favouriteGames?.contains(it.sysname) == true,
                gameSymbol = it.hotRightNowCaption,
                imageUrlNew = it.hotRightNowCaption,
                isExclusive = handleExclusiveLayout(GameSizePreview.Single)(it.isExclusive),
                isDemoGame = it.demoPlayAllowed,
                extractedData = it.extractDataForGA(layoutCategory, index.toString()),
                extractDataForOptiX = it.extractDataForOptiXLogs(layoutCategory, index.toString())
            )
        }.toMutableList()
    }

    internal fun formatTop10Trending(sizePreview: GameSizePreview,favouriteGames: Set<String>?,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = {data ->
        data.mapIndexed { index, it ->
            Top10TreadingGameModel(
                id = it.sysname,
                title = it.caption,
                subTitle = it.providerCaption,
                imageTemplate = index + 1,
                imageUrlNew = it.coverImage,
                trendingNowTitle = it.trendingNowTitle,
                thumbUrl = it.bannerUrl,
                dimensions = widthHeightMap[sizePreview],
                isHighlight = index == 0 && sizePreview == GameSizePreview.Highlight,
                isSelected = favouriteGames?.contains(it.sysname) == true,
                isExclusive = handleExclusiveLayout(sizePreview)(it.isExclusive),
                isDemoGame = it.demoPlayAllowed,
                extractedData = it.extractDataForGA(layoutCategory, index.toString()),
                extractDataForOptiX = it.extractDataForOptiXLogs(layoutCategory, index.toString())
            )
        }.toMutableList()
    }

    /**
     * Trending games never carry a favourite state, so no favourites set is taken.
     */
    internal fun formatTrendingNow(sizePreview: GameSizePreview,layoutCategory: LayoutCategory?): (ArrayList<CasinoGames>) -> List<CasinoGameModel> = { data ->
        data.mapIndexed { index, it ->
            GameModelTrending(
                id = it.sysname,
                title = it.caption,
                subTitle = it.providerCaption,
                imageUrlNew = it.coverImage,
                trendingNowTitle = it.trendingNowTitle,
                thumbUrl = it.bannerUrl,
                dimensions = widthHeightMap[sizePreview],
                isHighlight = index == 0 && sizePreview == GameSizePreview.Highlight,
                isExclusive = handleExclusiveLayout(sizePreview)(it.isExclusive),
                isDemoGame = it.demoPlayAllowed,
                extractedData = it.extractDataForGA(layoutCategory, index.toString()),
                extractDataForOptiX = it.extractDataForOptiXLogs(layoutCategory, index.toString())
            )
        }.toMutableList()
    }

    fun handleJackPots() : (Jackpots?) -> JackPotCategoryModel? = jackPotCategoryMapper

    fun handleOtherCategories(casinoLayoutGamesResponse: CasinoLayoutGamesResponse?) : (CasinoInitialResponse?) -> OtherCategoriesModel? =
        otherCategoriesMapper(casinoLayoutGamesResponse)


    fun getAnimationList(app : Application) =
        app.resources.obtainTypedArray(R.array.casino_animation_list_lucky_game).run {
            // Reads every resource id in the typed array, with 0 for entries that are not
            // resources. The array is recycled before returning, as TypedArray requires, so it
            // must not be touched after this point.
            val idArray = IntArray(length()) { getResourceId(it, 0) }
            recycle()
            idArray.toCollection(ArrayList())
        }

    fun fetchRandomGameForLucky(): (CasinoLayoutGamesResponse?) -> SelectedLuckyGameData? = randomGameForLuckyMapper

    /**
     * Picks one game uniformly at random from all layouts combined. With no layouts or no games
     * every field of the result is null rather than throwing.
     */
    fun updateRandomGame(data: CasinoLayoutGamesResponse?): SelectedLuckyGameData {
        var randomGame : CasinoGames? = null
        val games = data?.layouts?.flatMap {
            ArrayList<CasinoGames>().apply {
                addAll(it.games ?: emptyList())
            }
        }
        with(games?.size ?: 0) {
            // nextInt needs a positive bound, so an empty list skips it; getOrNull then returns
            // null for index 0 on an empty list.
            val randomNumber = if (this > 0) Random().nextInt(this) else 0
            randomGame = games?.getOrNull(randomNumber)
        }
        return SelectedLuckyGameData(
            gameName = randomGame?.caption,
            providerName = randomGame?.providerCaption,
            sysName = randomGame?.sysname,
            imgUrl = randomGame?.bannerUrl
        )
    }

    /**
     * Maps a template string to a pair of span count and preview size, used by handleLayouts for
     * the row span and game dimensions.
     */
    private fun handleRowCount() : (String?) -> Pair<Int,GameSizePreview>{
        return rowCountMapper
    }

    /**
     * A null isExclusive is treated as false. The result pair comes from the callback chosen by
     * ifElseFunction for the given size.
     */
    internal fun handleExclusiveLayout(gameSizePreview: GameSizePreview): (Boolean?) -> Pair<Boolean,Boolean> = {
        ifElseFunction(
            mySelfFunction(it == true) to exclusiveLayoutCallback(this,gameSizePreview)
        ).invoke(Unit)
    }

    /**
     * The first value is always true. The second is false only for Single and Theme: Double gives
     * (true, true), Single gives (true, false).
     */
    internal fun GameSizePreview.getExclusiveState() : Pair<Boolean,Boolean> {
        return Pair(true, (this != GameSizePreview.Single && this != GameSizePreview.Theme))
    }
}
