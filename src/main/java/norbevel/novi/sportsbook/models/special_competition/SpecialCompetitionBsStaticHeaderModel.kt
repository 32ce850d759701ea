/*
 * Holds string resource IDs for five header labels; each has a default, so an instance can be
 * built with no arguments.
 */
package norbevel.novi.sportsbook.models.special_competition

import norbevel.novi.sportsbook.R

data class SpecialCompetitionBsStaticHeaderModel(
	val headerItem1Text: Int = R.string.resultViewDates,
	val headerItem2Text: Int = R.string.resultViewManyTeams,
	val headerItemCardsText: Int = R.string.resultViewCards,
	val headerItem4Text: Int = R.string.resultViewCorners,
	val headerItem5Text: Int = R.string.resultViewGoals
)
