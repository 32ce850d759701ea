/*
 * Turns casino game lists and bingo info responses into the model lists that flat game rows
 * display. handleTemplate maps a template caption to a view kind. handleLayouts uses that kind to
 * pick either the three-per-row builder or the single bingo builder, and returns it as a function
 * to apply later to the fetched games. Both builders mark favourites from the given sysname set
 * and may append a loading placeholder. Provider chips are joined into one comma-separated sysname
 * string, and bingo info rows become title and description models.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.BingoGameModel
import norbevel.novi.sportsbook.models.casino.models.CasinoLoadingGameModel
import norbevel.novi.sportsbook.models.casino.models.CasinoProvidersChipModel
import norbevel.novi.sportsbook.models.casino.models.GameModel
import norbevel.novi.sportsbook.models.casino.models.InfoItemModel
import norbevel.novi.sportsbook.models.casino.models.InfoModel
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.response.BingoInfoResponse

class CasinoGamesDataFactory {

    enum class FlatGamesView {
        THREE,
        BINGO
    }

    /**
     * Any caption other than the one-row bingo type, including null, falls back to THREE.
     */
    fun handleTemplate(): (caption: String?) -> FlatGamesView = { caption ->
        when (caption) {
            CasinoTemplate.ONE_ROW_BINGO.type -> FlatGamesView.BINGO
            else -> FlatGamesView.THREE
        }
    }

    /**
     * For BINGO, widthHeight is ignored, because bingo tiles are built with no size.
     */
    fun handleLayouts(
        totalGames: Int?,
        favouriteGames: Set<String>?,
        widthHeight: Pair<Float, Float>,
        gamesView: FlatGamesView
    ): (games: List<CasinoGames>?) -> List<Any> = { games ->
        when (gamesView) {
            FlatGamesView.THREE -> {
                handleFlatViewThree(
                    totalGames,
                    widthHeight,
                    favouriteGames
                )(games)
            }
            FlatGamesView.BINGO -> {
                handleFlatViewSingle(
                    totalGames,
                    favouriteGames
                )(games)
            }
        }
    }

    /**
     * Amounts are currency formatted and the player count becomes text; values that are null stay
     * null.
     */
    internal fun handleFlatViewSingle(
        totalGames: Int?,
        favouriteGames: Set<String>?
    ): (games: List<CasinoGames>?) -> ArrayList<Any> = { games ->
        val gamesModels: List<Any> = games?.map { game ->
            BingoGameModel(
                sysname = game.sysname,
                caption = game.caption,
                imageUrl = game.bannerUrl,
                widthHeight = null,
                isInFavourites = favouriteGames?.contains(game.sysname) ?: false,
                isDemoEnabled = game.demoPlayAllowed,
                players = game.playersInRoom?.toString(),
                bingoRoomInterval = game.bingoRoomInterval,
                nextGameStart = game.nextGameStart,
                cardCost = game.cardCost?.currencyFormatted(),
                prize = game.gamePrize?.currencyFormatted(),
                bingoType = game.bingoType,
                jackPotAmount = game.jackpotAmount?.currencyFormatted(),
                bingoTypeImage = game.bingoTypeImage
            )
        } ?: listOf()

        val ls: ArrayList<Any> = arrayListOf()
        ls.addAll(gamesModels)

        val gamesReceived = gamesModels.size

        // Append a loading placeholder while more games remain to be fetched
        if (gamesReceived < (totalGames ?: 0)) {
            // The placeholder is only added after a non-empty page. With a total of 10: 4 games
            // give 5 items, and 0 games give an empty list.
            if (gamesReceived > 0) {
                ls.add(CasinoLoadingGameModel())
            }
        }

        ls
    }

    /**
     * Tiles are square, one third of the pair's second value minus 8. For example, 360 gives 112
     * by 112.
     */
    internal fun handleFlatViewThree(
        totalGames: Int?,
        widthHeight: Pair<Float, Float>,
        favouriteGames: Set<String>?
    ): (games: List<CasinoGames>?) -> ArrayList<Any> = { games ->
        val gameContainerWidth = (widthHeight.second / 3) - 8

        val gamesModels: List<Any> = games?.map { game ->
            GameModel(
                sysname = game.sysname,
                caption = game.caption,
                providerCaption = capitalizeFirstLetter(game.providerCaption),
                imageUrl = game.bannerUrl,
                widthHeight = gameContainerWidth.toInt() to gameContainerWidth.toInt(),
                isInFavourites = favouriteGames?.contains(game.sysname) ?: false,
                isExclusiveData = handleExclusiveLayout(gameContainerWidth)(game.isExclusive),
                isDemoEnabled = game.demoPlayAllowed
            )
        } ?: listOf()

        val ls: ArrayList<Any> = arrayListOf()
        ls.addAll(gamesModels)

        val gamesReceived = gamesModels.size

        // Append a loading placeholder while more games remain to be fetched
        if (gamesReceived < (totalGames ?: 0)) {
            if (gamesReceived > 0) {
                ls.add(CasinoLoadingGameModel())
            }
        }

        ls
    }

    /**
     * Joins the sysnames with commas, and dropLast removes the trailing comma, so [a, b] gives
     * "a,b". A null or empty list gives "".
     */
    fun getAllSelectedProvidersSysName(selectedProviders: List<CasinoProvidersChipModel>?): String {
        var selectedSysName = ""
        selectedProviders?.forEach{
            selectedSysName += "${it.sysname},"
        }

        return selectedSysName.dropLast(1)
    }

    internal fun handleExclusiveLayout(gameContainerWidth: Float?): (isExclusive: Boolean?) -> Pair<Boolean, Boolean> = { isExclusive ->
        if (isExclusive == true) {
            // Elvis binds tighter than the comparison, so this reads (width ?: 0) > 135. A second
            // value of 450 gives 142, which is true, and 390 gives 122, which is false.
            Pair(true, gameContainerWidth ?: 0F > 135F)
        } else {
            Pair(false, false)
        }
    }

    /**
     * A null response or null rowItems yields an empty list.
     */
    fun handleInfo(): (infoResponse: BingoInfoResponse?) -> ArrayList<InfoModel> = { infoResponse ->
        val infoModels = infoResponse?.rowItems?.map { infoRowItem ->
            InfoModel(
                title = infoRowItem.title,
                description = infoRowItem.description,
                items = infoRowItem.items.map { item ->
                    InfoItemModel(
                        title = item.bingoCaption,
                        description = item.bingoDescription
                    )
                }
            )
        } ?: listOf()

        ArrayList<InfoModel>().apply {
            addAll(infoModels)
        }
    }
}
