/*
 * Contract for building and driving a special competition stages view: stage chips, a stages
 * carousel built from top events, stages and teams, and handlers for header statistics, show more
 * or less, scrolling and chip selection.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

import norbevel.novi.sportsbook.models.special_competition.ChipsCarouseBinderModel
import norbevel.novi.sportsbook.models.special_competition.stage.StagesCarouselBinderModel
import norbevel.novi.sportsbook.ui.viewmodels.special_competition.TeamFormMatchesOtherRootData
import novi.norbevel.library.sportsbook.internal.models.events.CompetitionMarketViewModel
import novi.norbevel.library.sportsbook.internal.models.events.CouponMarketViewModel
import novi.norbevel.library.sportsbook.response.Stage

interface SpecialCompetitionStagesConformer {

	/**
	 * Both the stages input and the chips result are nullable.
	 */
	fun configureChips(stages: List<Stage>?) : ChipsCarouseBinderModel?

	fun configureStage(
		topEventsList: List<CouponMarketViewModel>?,
		stagesList: List<Stage>?,
		teamsList: List<CompetitionMarketViewModel>?
	) : StagesCarouselBinderModel?

	fun setStageInfo(stagesList: List<Stage>?)

	fun handleHeaderStatisticsClick()

	fun handleShowMoreLessClick(showMore: Boolean)

	fun setScrollToStart(scrollToStart: Boolean)

	fun resetStageChipSelection()

	/**
	 * Accepts a null chip.
	 */
	fun chipSelected(selectedChip: CompetitionStage?)

	/**
	 * Returns nullable form-match data for the given team id.
	 */
	fun getSelectedTeamFormMatchesData(teamId : Int) : TeamFormMatchesOtherRootData?

}
