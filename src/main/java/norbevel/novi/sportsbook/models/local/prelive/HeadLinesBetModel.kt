/*
 * Builds a display model for a headline or promotion bet card from one of two library view models.
 * Each secondary constructor starts from the all-default primary constructor and then overwrites
 * fields. The headline path fills the stream flag, extra caption and image but leaves the odds
 * null. The promotion path gets its two team strings from handleTeamName and converts the first
 * market's bet items with a transformation supplied by the caller.
 */
package norbevel.novi.sportsbook.models.local.prelive

import norbevel.novi.sportsbook.ui.views.PreliveOddViewModel
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.EventCaptionTypes
import novi.norbevel.library.sportsbook.internal.models.events.HeadlinesBetViewModel
import novi.norbevel.library.sportsbook.internal.models.events.PromotionsBetViewModel

data class HeadLinesBetModel(
        var eventId: Int? = null,
        var teamHome: String = "",
        var teamAway: String = "",
        var time: String? = "",
        var league: String? = "",
        var hasStream: Boolean? = false,
        var extraCaption: String? = null,
        var image: String? = null,
        var betItemModel: List<PreliveOddViewModel>? = null) {

    constructor(headlinesBetViewModel: HeadlinesBetViewModel?) : this() {
        // A null view model leaves eventId 0, the texts empty and hasStream false, because
        // isNullOrEmpty is true for null and is then negated.
        eventId = headlinesBetViewModel?.betContextId ?: 0
        teamHome = headlinesBetViewModel?.competitor1Caption ?: ""
        teamAway = headlinesBetViewModel?.competitor2Caption ?: ""
        time = headlinesBetViewModel?.startTime ?: ""
        // The league is the caption of the last path location, so only the final step of the path
        // is shown.
        league = headlinesBetViewModel?.pathLocations?.lastOrNull()?.caption ?: ""
        hasStream = !headlinesBetViewModel?.liveStreamingCountries.isNullOrEmpty()
        extraCaption = headlinesBetViewModel?.text
        image = SportsUtils.getImageUrl(headlinesBetViewModel?.imageId ?: -1)
    }

    constructor(promotionBetViewModel: PromotionsBetViewModel?,
                betItemToOddsTransformation: (betItem: BetItem) -> PreliveOddViewModel) : this() {
        val teams = handleTeamName(promotionBetViewModel?.getAdditionalCaptionTypes())
        eventId = promotionBetViewModel?.eventBetContextId
        image = SportsUtils.getImageUrl(promotionBetViewModel?.imageId ?: 0)
        teamHome = teams.first
        teamAway = teams.second
        league = promotionBetViewModel?.pathLocations?.lastOrNull()?.caption

        time = promotionBetViewModel?.startTimeCaption
        // Only the first market supplies odds; when there are no markets or no bet items,
        // betItemModel stays null rather than becoming an empty list.
        val larger = promotionBetViewModel?.markets?.firstOrNull()
        betItemModel = larger?.betItems?.map { betItem -> betItemToOddsTransformation(betItem) }
    }

    /**
     * The first value of the returned pair is the simple caption when one exists, otherwise
     * competitor1, and the second is competitor2; null captions give two empty strings.
     */
    private fun handleTeamName(additionalCaptions: EventCaptionTypes?): Pair<String, String> {
        var teamHome = ""
        var teamAway = ""
        var extraInfo = ""
        if (additionalCaptions != null) {
            additionalCaptions.twoCompetitors?.let {
                teamHome = it.competitor1 ?: ""
                teamAway = it.competitor2 ?: ""
            }
            additionalCaptions.simpleCaption?.let {
                extraInfo = it.caption ?: ""
            } ?: run {
                extraInfo = teamHome
            }
        }
        return Pair(extraInfo, teamAway)
    }

}
