/*
 * Builds the statistics column for league table rows, cycling among points, matches played,
 * win/draw/loss counts and recent form. One mutable statisticsType, starting at POINTS, drives
 * both statisticsHeader and getStatisticsResults, so after toggleStatistics callers must re-read
 * both for the header and the rows to match. Each row result looks up named entries in the team's
 * stats list, and a missing stat becomes an empty string rather than an error. Form results
 * instead carry up to five result icons plus the team id.
 */
package norbevel.novi.sportsbook.utils.delegates.special_competition

import android.graphics.Typeface
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.special_competition.PreviousMatchesResultsViewModel
import norbevel.novi.sportsbook.models.special_competition.stage.LeagueResultStatisticsBinderModel
import norbevel.novi.sportsbook.utils.extensions.roundAndRemoveExtra0
import novi.norbevel.library.sportsbook.response.CompetitionTeam

class LeagueStatisticsConformerIml :
	LeagueStatisticsConformer {

	/**
	 * Shared by the header and the rows and changed only by toggleStatistics, so every row built
	 * between toggles uses the same type.
	 */
	private var statisticsType: LeagueStatisticsToggleType = LeagueStatisticsToggleType.POINTS

	/**
	 * The when is exhaustive over the enum, so adding a type fails compilation until a branch is
	 * added here.
	 */
	override fun getStatisticsResults(team: CompetitionTeam): StatisticsResultsWrapper =
		when(statisticsType) {

			LeagueStatisticsToggleType.POINTS -> getPointsType(team)
			LeagueStatisticsToggleType.MATCHES -> getMatchesType(team)
			LeagueStatisticsToggleType.WDL -> getWdlType(team)
			LeagueStatisticsToggleType.FORM -> getFormType(team)

		}


	/**
	 * Computed on each read, so it reflects the type at the moment of access and is not cached.
	 */
	override val statisticsHeader: StatisticsSettingsModel
		get() = when(statisticsType) {

			LeagueStatisticsToggleType.POINTS -> StatisticsSettingsModel(
				0f,
				R.string.points,
				singleTextVisibility = true,
				previousMatchesVisibility = false
			)
			LeagueStatisticsToggleType.MATCHES -> StatisticsSettingsModel(
				0f,
				R.string.matchesPlayed,
				singleTextVisibility = true,
				previousMatchesVisibility = false
			)
			// Win/draw/loss uses the other layout: single text hidden, previous-matches area
			// shown, with the model's defaults for the remaining arguments.
			LeagueStatisticsToggleType.WDL -> StatisticsSettingsModel(
				singleTextVisibility = false,
				previousMatchesVisibility = true
			)
			LeagueStatisticsToggleType.FORM -> StatisticsSettingsModel(
				0f,
				R.string.form_text,
				singleTextVisibility = true,
				previousMatchesVisibility = false
			)

		}

	/**
	 * Cycles POINTS, MATCHES, WDL, FORM and back to POINTS; this order differs from the enum's
	 * declaration order, so it does not rely on ordinals.
	 */
	override fun toggleStatistics() {
		statisticsType = when(statisticsType) {

			LeagueStatisticsToggleType.POINTS -> LeagueStatisticsToggleType.MATCHES
			LeagueStatisticsToggleType.MATCHES -> LeagueStatisticsToggleType.WDL
			LeagueStatisticsToggleType.WDL -> LeagueStatisticsToggleType.FORM
			LeagueStatisticsToggleType.FORM -> LeagueStatisticsToggleType.POINTS

		}
	}

	private fun getPointsType(team: CompetitionTeam) : StatisticsResultsWrapper {

		// A null stats list and a missing POINTS entry both give null here, which becomes an empty
		// cell below; only the first matching entry is used.
		val statistic = team.stats?.firstOrNull { it.sysname == "POINTS" }

		val homeTeamResults = StatisticsResultsWrapper(
			statisticsList = listOf(
				LeagueResultStatisticsBinderModel(
					statusText = statistic?.value?.roundAndRemoveExtra0() ?: "",
					typeFace = Typeface.BOLD
				)
			)
		)

		return homeTeamResults

	}

	private fun getMatchesType(team: CompetitionTeam) : StatisticsResultsWrapper {

		// Same lookup as points but keyed on MATCHES_PLAYED, and the text keeps the model's
		// default typeface instead of bold.
		val statistic = team.stats?.firstOrNull { it.sysname == "MATCHES_PLAYED" }

		val homeTeamResults = StatisticsResultsWrapper(
			statisticsList = listOf(
				LeagueResultStatisticsBinderModel(
					statusText = statistic?.value?.roundAndRemoveExtra0() ?: "",
				)
			)
		)

		return homeTeamResults

	}

	private fun getWdlType(team: CompetitionTeam) : StatisticsResultsWrapper {

		// Each count is looked up on its own, so a missing one empties only its cell while the
		// list still holds three items in win, draw, loss order.
		val statisticWin = team.stats?.firstOrNull { it.sysname == "MATCHES_WON" }
		val statisticDraw = team.stats?.firstOrNull { it.sysname == "MATCHES_DRAWN" }
		val statisticLoss = team.stats?.firstOrNull { it.sysname == "MATCHES_LOST" }

		val teamHomeResults = StatisticsResultsWrapper(
			statisticsList = listOf(
				LeagueResultStatisticsBinderModel(statusText = statisticWin?.value?.roundAndRemoveExtra0() ?: ""),
				LeagueResultStatisticsBinderModel(statusText = statisticDraw?.value?.roundAndRemoveExtra0() ?: ""),
				LeagueResultStatisticsBinderModel(statusText = statisticLoss?.value?.roundAndRemoveExtra0() ?: ""),
			),
		)

		return teamHomeResults

	}

	private fun getFormType(team: CompetitionTeam) : StatisticsResultsWrapper {

		// Only the first five form entries are used, and a null formMatches makes formList null.
		// Entries with a result code other than 0, 1 or 2 are dropped, so fewer than five icons
		// can appear: codes [0, 2, 7, 1, 1, 0] give win, loss, draw, draw.
		val formList = team.formMatches?.take(5)?.mapNotNull {
			// Each pair holds an icon and its text resource.
			val win = R.drawable.ic_team_win to R.string.win
			val draw = R.drawable.ic_team_draw to R.string.draw
			val loss = R.drawable.ic_team_loss to R.string.loss

			PreviousMatchesResultsViewModel(
				imageSection = when (it.result) {
					// Codes map 0 to win, 1 to draw and 2 to loss; any other code takes the null
					// branch, and the elvis returns null from the lambda, skipping that entry.
					0 -> win
					1 -> draw
					2 -> loss
					else -> null
				} ?: return@mapNotNull null,
				2f,
				16f,
				16f
			)
		}

		// Unlike the other types, this result carries the team id, and formList may be null.
		return StatisticsResultsWrapper(
			statisticsList = formList,
			teamId = team.teamId
		)

	}

}
