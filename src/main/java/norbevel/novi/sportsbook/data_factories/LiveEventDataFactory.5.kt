package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EGamesHeaderModel
import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveCricketHeaderModel
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getTooltipText

import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.internal.models.CSMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.CricketMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.EGamesMatchLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.getCurrentScore
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel

// Builds the header models for cricket, e-games and counter-strike events: the live variant
// when live data of the matching type is present, the plain event header otherwise.

internal fun EventMarketViewModel.getCricketHeaderModel(): IEventHeaderModel {
    // The when-subject binds liveData once, so the smart cast to CricketMatchLiveDataModel holds
    // for every model.* read in the branch. Reading liveData again could see a different value.
    // Any other live-data type, or null, falls to the plain EventHeaderModel, so a cricket event
    // without cricket live data shows no score or phase.
    return when (val model = liveData) {
        is CricketMatchLiveDataModel -> LiveCricketHeaderModel(
            league = getLeague(),
            competitors = getHomeAwayCompetitors(),
            tooltip = getTooltipText(),
            hasNotificationList = hasNotificationList,
            phaseCaption = model.phaseCaption,
            inPlay = model.isInPlay ?: false,
            type = EventHeaderType.CRICKET,
            score = model.getCurrentScore(),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
            competitor1ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            competitor2ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            )
        )

        else -> EventHeaderModel(
            league = getLeague(),
            competitors = getHomeAwayCompetitors(),
            tooltip = getTooltipText(),
            hasNotificationList = hasNotificationList,
            competitor1ImageId = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            competitor2ImageId = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            competitor1ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            competitor2ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    }
}

/**
 * Builds the header for an e-games event: EGamesHeaderModel with phase, score and inPlay when
 * liveData is an EGamesMatchLiveDataModel, otherwise the same plain EventHeaderModel as the
 * cricket fallback.
 */
internal fun EventMarketViewModel.getEGamesHeaderModel(): IEventHeaderModel {
    // A null isInPlay becomes false, so a live model that lacks the flag renders as not in play
    // rather than failing. A missing competitor image id is passed to getImageUrl as 0, in both
    // branches alike.
    return when (val model = liveData) {
        is EGamesMatchLiveDataModel -> EGamesHeaderModel(
            league = getLeague(),
            competitors = getHomeAwayCompetitors(),
            tooltip = getTooltipText(),
            hasNotificationList = hasNotificationList,
            phaseCaption = model.phaseCaption,
            inPlay = model.isInPlay ?: false,
            type = EventHeaderType.E_GAMES,
            score = model.getCurrentScore(),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
            competitor1ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            competitor2ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            )
        )

        else -> EventHeaderModel(
            league = getLeague(),
            competitors = getHomeAwayCompetitors(),
            tooltip = getTooltipText(),
            hasNotificationList = hasNotificationList,
            competitor1ImageId = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            competitor2ImageId = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            competitor1ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            competitor2ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    }
}

/**
 * Counter-strike reuses EGamesHeaderModel with type E_GAMES, so it renders exactly like an e-games
 * header. Only the live-data class it checks for differs.
 */
internal fun EventMarketViewModel.getCounterStrikeHeaderModel(): IEventHeaderModel {
    // Only CSMatchLiveDataModel selects the live header here. An EGamesMatchLiveDataModel on a
    // counter-strike event takes the else branch and loses score and phase, so the check here and
    // the one in getEGamesHeaderModel must be changed together.
    return when (val model = liveData) {
        is CSMatchLiveDataModel -> EGamesHeaderModel(
            league = getLeague(),
            competitors = getHomeAwayCompetitors(),
            tooltip = getTooltipText(),
            hasNotificationList = hasNotificationList,
            phaseCaption = model.phaseCaption,
            inPlay = model.isInPlay ?: false,
            type = EventHeaderType.E_GAMES,
            score = model.getCurrentScore(),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId),
            competitor1ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            competitor2ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            )
        )

        else -> EventHeaderModel(
            league = getLeague(),
            competitors = getHomeAwayCompetitors(),
            tooltip = getTooltipText(),
            hasNotificationList = hasNotificationList,
            competitor1ImageId = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
            competitor2ImageId = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
            competitor1ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0
            ),
            competitor2ImageUrl = SportsUtils.getImageUrl(
                additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0
            ),
            regionImageUrl = SportsUtils.getImageUrl(regionImageId)
        )
    }
}
