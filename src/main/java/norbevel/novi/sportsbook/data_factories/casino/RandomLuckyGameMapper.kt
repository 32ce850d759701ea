/*
 * Picks one game uniformly at random from the games of every layout in the response and exposes
 * its caption, provider, sysname and banner.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.SelectedLuckyGameData
import java.util.Random
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.response.CasinoLayoutGamesResponse

internal object RandomLuckyGameMapper : (CasinoLayoutGamesResponse) -> SelectedLuckyGameData {

    override operator fun invoke(data: CasinoLayoutGamesResponse): SelectedLuckyGameData {
        // flatten the games of all layouts into one list
        val allGames = mutableListOf<CasinoGames>()
        data.layouts?.forEach { layoutCategory ->
            val games = layoutCategory.games.orEmpty()
            allGames.addAll(games)
        }
        // nextInt needs a positive bound, so an empty list uses 0. getOrNull then yields null,
        // which leaves every field of the result null.
        val randomNum = if (allGames.isEmpty()) 0 else Random().nextInt(allGames.size)
        val randomGame = allGames.getOrNull(index = randomNum)

        return SelectedLuckyGameData(
            title = randomGame?.caption,
            provider = randomGame?.providerCaption,
            sysname = randomGame?.sysname,
            image = randomGame?.bannerUrl
        )
    }
}
