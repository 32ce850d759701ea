package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.EventHeaderModel
import norbevel.novi.sportsbook.models.EventHeaderType
import norbevel.novi.sportsbook.models.GameCompetitor
import norbevel.novi.sportsbook.models.GameSingleMatchPreviousSets
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.models.LiveEventGameHeaderModel
import norbevel.novi.sportsbook.models.LiveEventIceHockeyHeaderModel
import norbevel.novi.sportsbook.models.SetWinner
import norbevel.novi.sportsbook.utils.extensions.getHomeAwayCompetitors
import norbevel.novi.sportsbook.utils.extensions.getLeague
import norbevel.novi.sportsbook.utils.extensions.getTooltipText
import norbevel.novi.sportsbook.utils.extensions.getElapsedDate
import norbevel.novi.sportsbook.utils.extensions.getStoppageTime
import novi.norbevel.library.sportsbook.SportsUtils
import novi.norbevel.library.sportsbook.external.models.BallPosition
import novi.norbevel.library.sportsbook.internal.models.IceHockeyGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.VolleySinglesMatchGameScoreInfo
import novi.norbevel.library.sportsbook.internal.models.VolleyballGameLiveDataModel
import novi.norbevel.library.sportsbook.internal.models.events.EventMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.getCurrentScore
import novi.norbevel.library.sportsbook.internal.models.getCurrentSet

/**
 * Falls back to the plain EventHeaderModel whenever liveData is null or not volleyball data, so
 * callers always get a header.
 */
internal fun EventMarketViewModel.getVolleyHeaderModel(): IEventHeaderModel =
	(liveData as? VolleyballGameLiveDataModel)?.let {
		// The first value of the pair is the home total and the second is the away total.
		val (homeScoreTotal, awayScoreTotal) = it.getCurrentScore()
		// The isWinner fields carry the sets won by each side, and the serve flags are false for
		// both sides when homeServes is null.
		LiveEventGameHeaderModel(
			league = this.getLeague(),
			competitors = this.getHomeAwayCompetitors(),
			tooltip = getTooltipText(),
			homeTeamData = GameCompetitor(
				presentationScore = homeScoreTotal.toString(),
				fullScore = homeScoreTotal.toString(),
				ballPosition = it.homeServes ?: false,
				isWinner = it.homeSets
			),
			awayTeamData = GameCompetitor(
				presentationScore = awayScoreTotal.toString(),
				fullScore = awayScoreTotal.toString(),
				ballPosition = it.homeServes?.not() ?: false,
				isWinner = it.awaySets
			),
			previousSets = createVolleyPreviousSetScoresLive(model = it),
			hasFavorite = hasNotificationList,
			currentSetCaption = it.getCurrentSet(),
			totalSets = it.setScores?.size,
			headerType = EventHeaderType.VOLLEY,
			isLIveAvailable = it.isInPlay ?: false,
			phaseCaption = it.phaseCaption,
			regionId = SportsUtils.getImageUrl(regionImageId),
			homeTeamLogo = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
			homeTeamShirt = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
			home_team_shirt_color = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
			away_team_shirt_color = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0)
		)
	} ?: EventHeaderModel(
		league = this.getLeague(),
		competitors = getHomeAwayCompetitors(),
		tooltip = getTooltipText(),
		hasFavorite = hasNotificationList,
		homeTeamLogo = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
		homeTeamShirt = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
		home_team_shirt_color = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
		away_team_shirt_color = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
		regionId = SportsUtils.getImageUrl(regionImageId)
	)

/**
 * Builds one entry per set, followed by a "Set" entry holding the sets won by each side.
 */
private fun createVolleyPreviousSetScoresLive(model: VolleyballGameLiveDataModel): List<GameSingleMatchPreviousSets> = (model.setScores?.mapIndexedNotNull { index, volleySinglesMatchGameScoreInfo ->
	volleySinglesMatchGameScoreInfo?.let {
		// A home score of -1 marks a set with no score yet, shown as "-". The caption is the
		// 1-based position, so a null entry is skipped but still uses up its number: a null second
		// entry gives captions "1" and "3".
		GameSingleMatchPreviousSets(
			caption = (index + 1).toString(),
			setWinner = setVolleyWinner(
				it.inPlay == true,
				it.homeScore == -1,
				it
			),
			firstCompetitorScore = if (it.homeScore == -1) "-" else it.homeScore.toString(),
			secondCompetitorScore = if (it.homeScore == -1) "-" else it.awayScore.toString(),
			isTitle = false
		)
	}
} as ArrayList<GameSingleMatchPreviousSets>).apply {
	//Add Set
	this.add(
		size,
		GameSingleMatchPreviousSets(
			caption = "Set",
			isTitle = true,
			setWinner = SetWinner.PENDING,
			firstCompetitorScore = (model.homeSets ?: 0).toString(),
			secondCompetitorScore = (model.awaySets ?: 0).toString()
		)
	)
}

/**
 * Takes the in-play and pending flags separately from the score info, so a caller decides what
 * "pending" means; the set list passes homeScore == -1.
 */
fun setVolleyWinner(
	isInPlay: Boolean,
	isPending: Boolean,
	volleySinglesMatchGameScoreInfo: VolleySinglesMatchGameScoreInfo?
): SetWinner {
	// Only a set that is neither in play nor marked pending gets a winner; every other set reports
	// PENDING.
	return if (isInPlay.not() && isPending.not()) {
		// Home wins only with a strictly higher score, so a tie yields AWAY; a missing score
		// counts as -1. For example, 25 against 23 gives HOME, and 23 against 25 gives AWAY.
		if ((volleySinglesMatchGameScoreInfo?.homeScore ?: -1) > (volleySinglesMatchGameScoreInfo?.awayScore ?: -1)) SetWinner.HOME else SetWinner.AWAY
	} else {
		SetWinner.PENDING
	}
}

/**
 * Same fallback rule as the volleyball header: any liveData that is not ice hockey data gives the
 * plain EventHeaderModel.
 */
internal fun EventMarketViewModel.getIceHockeyHeaderModel(): IEventHeaderModel =
	(liveData as? IceHockeyGameLiveDataModel)?.let {
		// Goals are the presentation score, and the second and full scores are fixed at "-".
		// isWinner is 0 for both sides, and ballPosition is true only for the side named by the
		// live data.
		LiveEventIceHockeyHeaderModel(
			league = this.getLeague(),
			competitors = this.getHomeAwayCompetitors(),
			tooltip = getTooltipText(),
			homeTeamData = GameCompetitor(
				it.homeGoals.toString(),
				"-",
				fullScore = "-",
				ballPosition = it.ballPosition == BallPosition.HOME,
				isWinner = 0
			),
			awayTeamData = GameCompetitor(
				it.awayGoals.toString(),
				"-",
				fullScore = "-",
				ballPosition = it.ballPosition == BallPosition.AWAY,
				isWinner = 0
			),
			hasFavorite = hasNotificationList,
			headerType = EventHeaderType.ICE_HOCKEY,
			previousSets = it.createPreviousPeriodsScoresLive(),
			gameInfo = it.gameInfo,
			isInPlayPaused = it.isInPlayPaused,
			isInterrupted = it.isInterrupted,
			isInPlay = it.isInPlay,
			phaseCaption = it.phaseCaption,
			gameType = it.gameType,
			isLIveAvailable = it.isLive ?: false,
			stoppageTime = it.getStoppageTime(),
			regionId = SportsUtils.getImageUrl(regionImageId),
			timeAccelerationFactor = it.timeAccelerationFactor,
			home_team_shirt_color = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
			away_team_shirt_color = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
			elapsedDate = it.getElapsedDate()
		)
	} ?: EventHeaderModel(
		league = this.getLeague(),
		competitors = getHomeAwayCompetitors(),
		tooltip = getTooltipText(),
		hasFavorite = hasNotificationList,
		homeTeamLogo = additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0,
		homeTeamShirt = additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0,
		home_team_shirt_color = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor1ImageId ?: 0),
		away_team_shirt_color = SportsUtils.getImageUrl(additionalCaptions?.twoCompetitors?.competitor2ImageId ?: 0),
		regionId = SportsUtils.getImageUrl(regionImageId)
	)
