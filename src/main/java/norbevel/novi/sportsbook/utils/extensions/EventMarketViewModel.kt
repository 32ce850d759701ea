/*
 * Builds display data for an event market view model. Competitor names and scores come from
 * caption and live-data helpers. The league string is assembled from location path items and
 * metadata. The model also supplies tooltip lines, the notification flag and an analytics URL.
 */
package norbevel.novi.sportsbook.utils.extensions

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

fun EventMarketViewModel.getHomeAwayCompetitors(): Pair<String?, String?> {
    return this.getAdditionalCaptions().getHomeAwayCompetitors()
}
val EventMarketViewModel.homeAwayScores: Pair<String?, String?>? get() = this.getLiveData().getHomeAwayScores()

fun EventMarketViewModel.getLeague(isTennisLeague: Boolean = false): String {
    var region = ""
    var competitionHistory = ""
    var tournamentRound = this.metadata?.tournamentRound.handleNullOrEmptyStringForLeague(", ")
    this.fullLocationPath?.locationPathItems?.forEach { league ->
        when (league.level?.let { LocationPathItemsTypes.valueOf(it) }) {
            LocationPathItemsTypes.Region -> region = league.caption.handleNullOrEmptyStringForLeague()
            LocationPathItemsTypes.CompetitionHistory -> competitionHistory = league.caption.handleNullOrEmptyStringForLeague(" - ")
            else -> {}
        }
    }
    var tennisFilledLeaguesString = ""
    // Returns empty unless both region and competition history were found. Otherwise the parts are
    // joined as region, competition history, tournament round and, for tennis only, court surface.
    if (region.isNullOrEmpty() || competitionHistory.isNullOrEmpty()) return "" else {
        if(isTennisLeague) {
            val surfaceType = this.metadata?.courtSurfaceText.handleNullOrEmptyStringForLeague(", ")
            tennisFilledLeaguesString = surfaceType
        }

        return region + competitionHistory + tournamentRound + tennisFilledLeaguesString
    }
}

fun EventMarketViewModel.getTooltipText(): List<String> {
    // A null betContextInfos gives an empty list.
    return this.betContextInfos ?: emptyList()
}

fun EventMarketViewModel.getHasNotificationList(): Boolean {
    return this.hasNotificationList
}

fun EventMarketViewModel.getAnalyticsURL(): String {
    // Fills both placeholders of a fixed URL template by plain text replacement.
    val language = NoviAccountStorage.shared.currentLocale.language
    return "https://s5.sir.sportradar.com/example-client/{selectedLanguage}/match/{sportradarMatchId}".replace("{selectedLanguage}", language).replace("{sportradarMatchId}", this.sportradarMatchId.toString())
}
