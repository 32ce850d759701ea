/*
 * Builds the single wide card for a provider-of-the-week layout from the first game in the list,
 * and returns null for any other template. The card mixes game fields with layout fields such as
 * the theme background and provider image. It fixes the analytics position at "0" and computes the
 * exclusive state at the Large size.
 */
package norbevel.novi.sportsbook.data_factories.casino

import norbevel.novi.sportsbook.models.casino.models.GameModelLargeMaxWidth
import norbevel.novi.sportsbook.models.casino.models.extractDataForGA
import norbevel.novi.sportsbook.models.casino.models.extractDataForOptiXLogs
import norbevel.novi.sportsbook.ui.viewmodels.casino.GameSizePreview
import novi.norbevel.library.casino.models.CasinoGames
import novi.norbevel.library.casino.models.LayoutCategory

internal class ProviderOfTheWeekLayoutMapper(
    private val layoutCategory: LayoutCategory,
    private val favouriteGames: Set<String>?,
    private val factory: CasinoDataFactory,
) : (ArrayList<CasinoGames>) -> GameModelLargeMaxWidth? {
    override fun invoke(games: ArrayList<CasinoGames>): GameModelLargeMaxWidth? {
        // An empty list gives a null game, so the card is still built, but its game fields are
        // null and isInFavourites is false.
        val game = games.firstOrNull()

        return if (layoutCategory.template == CasinoTemplate.PROVIDER_OF_THE_WEEK.type)
            GameModelLargeMaxWidth(
                game?.providerCaption,
                game?.sysname,
                game?.bannerUrl,
                layoutCategory.themeLayoutBackground,
                game?.caption,
                isInFavourites = favouriteGames?.contains(game?.sysname) ?: false,
                isExclusiveData = factory.handleExclusiveLayout(
                    gameSizePreview = GameSizePreview.Large
                )(game?.isExclusive),
                isDemoEnabled = game?.demoPlayAllowed,
                ga4DataModel = game?.extractDataForGA(layoutCategory, "0"),
                optiXLogEventModel = game?.extractDataForOptiXLogs(layoutCategory, "0"),
                providerLogo = layoutCategory.providerOfTheWeekImage
            )
        else null
    }
}
