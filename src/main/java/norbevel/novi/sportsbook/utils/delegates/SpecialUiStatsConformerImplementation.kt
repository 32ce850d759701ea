/*
 * Turns team statistics responses into display models for a special competition stats screen.
 * These models are a win/draw/loss progress-bar block, rows of two or three statistic cells per
 * stat group, a player table grouped by position, and a list of recent form results. getStats
 * sends each StatGroup, chosen by its sysname, to a builder that returns a MutableList receiver
 * lambda. That lambda is invoked on one shared list, so rows pile up in the order the groups
 * arrive. Builders choose rows from which stat indexes exist and show the group header only on the
 * first row they add. Values whose description is PER_MATCH take a separate rounding and dash
 * path.
 */
package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.app_hint.LocalToast
import norbevel.novi.app_hint.ToastAlert
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.PlayerPosition
import norbevel.novi.sportsbook.models.PlayerStats
import norbevel.novi.sportsbook.models.SpecialViewStatsModel
import norbevel.novi.sportsbook.models.special_competition.StatisticsProgressBarModel
import norbevel.novi.sportsbook.models.special_competition.StatisticsProgressBarModelList
import norbevel.novi.sportsbook.models.special_competition.TeamResultBsBinderModel
import norbevel.novi.sportsbook.models.special_competition.TeamStatisticsBinderModel
import norbevel.novi.sportsbook.utils.PreLiveEventMappedStringResources
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.divideNullableFloats
import norbevel.novi.sportsbook.utils.extensions.changeItToDashIfNeedIt
import norbevel.novi.sportsbook.utils.extensions.roundAndAddExtra0UnlessTwo0
import norbevel.novi.sportsbook.utils.extensions.roundAndRemoveExtra0
import norbevel.novi.sportsbook.utils.extensions.secondOrNull
import norbevel.novi.sportsbook.utils.extensions.getIndexOrNull
import norbevel.novi.sportsbook.utils.extensions.smartCastTime
import norbevel.novi.sportsbook.utils.extensions.toIntOrZero
import norbevel.novi.sportsbook.utils.extensions.isGreaterThan

import java.util.Calendar
import java.util.HashMap

import kotlin.collections.listOf
import novi.norbevel.library.sportsbook.response.specialCompetition.ExpandedStatistics
import novi.norbevel.library.sportsbook.response.specialCompetition.FormMatch
import novi.norbevel.library.sportsbook.response.specialCompetition.Stat
import novi.norbevel.library.sportsbook.response.specialCompetition.StatGroup
import novi.norbevel.library.sportsbook.response.specialCompetition.TeamPlayerStat
import novi.norbevel.library.sportsbook.response.specialCompetition.TeamPlayerStatistics

/**
 * Holds no state, so every call builds fresh lists from its arguments alone.
 */
class SpecialUiStatsConformerImplementation : SpecialUiStatsConformer() {

    /**
     * The general progress-bar block comes first, followed by the group rows. Either part can be
     * absent, so the result is empty when the response has neither mainStats nor statGroups.
     */
    override fun getStats(data: ExpandedStatistics, atLeastOnAppearance: Boolean): List<Any> {
        val statsListForSpecialView: MutableList<Any> = mutableListOf()
        // handleGeneralStats yields null when mainStats is missing, and let then skips the add.
        handleGeneralStats(data)?.let(statsListForSpecialView::add)
        // A null here means statGroups was null, and nothing is appended. An empty statGroups list
        // appends nothing either.
        handleOptaStats(data, atLeastOnAppearance)?.let(statsListForSpecialView::addAll)
        return statsListForSpecialView
    }

    /**
     * The result always has exactly one element, the SpecialViewStatsModel built by
     * handlePlayersStats.
     */
    override fun getPlayerStats(
        playerStatistics: TeamPlayerStatistics,
        showFooter: Boolean,
    ): List<Any> {
        val statsListForSpecialView: MutableList<Any> = mutableListOf()
        statsListForSpecialView.add(handlePlayersStats(playerStatistics, showFooter))
        return statsListForSpecialView
    }

    /**
     * Produces one TeamResultBsBinderModel per form match, in the same order as formMatches.
     */
    override fun getTeamResult(formMatches: List<FormMatch>): List<Any> {
        val statsListForSpecialView: MutableList<Any> = mutableListOf()
        statsListForSpecialView.addAll(handleTeamResults(formMatches))
        return statsListForSpecialView
    }

    /**
     * Each bar's fill comes from divideNullableFloats with the count as a and matchesPlayed as b,
     * both converted to Float. countText uses toString on the nullable count, so a missing count
     * is rendered by Kotlin as the text null.
     */
    private fun handleGeneralStats(data: ExpandedStatistics): StatisticsProgressBarModelList? {
        val mainStats = data.mainStats ?: return null
        // The bars always come in the fixed order won, draw, lose, coloured green, mustard and red
        // on the same track colour.
        return StatisticsProgressBarModelList(
            gamesCount = mainStats.matchesPlayed,
            pointsCount = mainStats.points,
            listOfData = listOf(
                StatisticsProgressBarModel(
                    divideNullableFloats(
                        a = mainStats.wins?.toFloat(),
                        b = mainStats.matchesPlayed?.toFloat()
                    ),
                    R.color.green_bright,
                    R.color.for_per_cent_trans_main,
                    countText = mainStats.wins.toString(),
                    subText = R.string.special_stats_won
                ),
                StatisticsProgressBarModel(
                    divideNullableFloats(
                        a = mainStats.draws?.toFloat(),
                        b = mainStats.matchesPlayed?.toFloat()
                    ),
                    R.color.colorMustard,
                    R.color.for_per_cent_trans_main,
                    countText = mainStats.draws.toString(),
                    subText = R.string.special_stats_draw
                ),
                StatisticsProgressBarModel(
                    divideNullableFloats(
                        a = mainStats.loses?.toFloat(),
                        b = mainStats.matchesPlayed?.toFloat()
                    ),
                    R.color.red,
                    R.color.for_per_cent_trans_main,
                    countText = mainStats.loses.toString(),
                    subText = R.string.special_stats_lose
                )
            )
        )
    }


    /**
     * Groups are handled in response order, and a sysname that matches no branch adds nothing. The
     * flag is passed two ways. Builders that take hasAtLeastOneGameOrAppearance negate it
     * themselves, while Cards and the plain two-stat groups receive it already negated as
     * enableDushConvertor. Either way, dash conversion is on exactly when the flag is false.
     */
    private fun handleOptaStats(
        data: ExpandedStatistics,
        hasAtLeastOneGameOrAppearance: Boolean,
    ): List<TeamStatisticsBinderModel>? {
        // Shared accumulator: every builder lambda below is invoked with this list as its
        // receiver, so their add calls append here.
        val optaStatList = mutableListOf<TeamStatisticsBinderModel>()
        // Returns null rather than an empty list, so getStats can tell a missing statGroups apart
        // from an empty one. Both cases add nothing.
        if (data.statGroups == null) return null
        data.statGroups?.forEach {
            when (it.sysname) {
                PossibleSysnames.OptaStats.value -> {
                    // createOptaStats only returns a lambda; nothing is added until invoke runs it
                    // against optaStatList.
                    createOptaStats(it, hasAtLeastOneGameOrAppearance).invoke(optaStatList)
                }

                PossibleSysnames.Defence.value -> {
                    createDefStats(it, hasAtLeastOneGameOrAppearance).invoke(optaStatList)
                }

                // Throw-ins, both goal-kick sysnames and attack share the paired left/right layout
                // of createAttackStats.
                PossibleSysnames.ThrowIn.value,
                PossibleSysnames.GoalKicks.value,
                PossibleSysnames.STATGROUP_GOAL_KICKS.value,
                PossibleSysnames.Attack.value,
                -> {
                    createAttackStats(it, hasAtLeastOneGameOrAppearance).invoke(optaStatList)
                }

                // Shots and fouls share the three-pair layout of createShotsStats.
                PossibleSysnames.Shots.value,
                PossibleSysnames.Fouls.value,
                -> {
                    createShotsStats(it, hasAtLeastOneGameOrAppearance).invoke(optaStatList)
                }

                PossibleSysnames.GoalReason.value -> {
                    createGoalReasonStats(it, hasAtLeastOneGameOrAppearance).invoke(optaStatList)
                }

                // The negation happens here because createCardsStats takes the dash flag directly
                // instead of the appearance flag.
                PossibleSysnames.Cards.value -> {
                    createCardsStats(it, !hasAtLeastOneGameOrAppearance).invoke(optaStatList)
                }

                PossibleSysnames.Corners.value,
                PossibleSysnames.General.value,
                PossibleSysnames.GoalKeeper.value,
                -> {
                    // These groups always produce exactly one two-cell row with a header from
                    // their first two stats, however many stats they carry.
                    createTowStatsRowWithTitle(
                        it,
                        !hasAtLeastOneGameOrAppearance
                    ).invoke(optaStatList)
                }
            }
        }
        return optaStatList
    }

    ///Start: Functions: Create Statics Models Based on Every Different Kind

    private fun createDefStats(
        data: StatGroup,
        hasAtLeastOneGameOrAppearance: Boolean,
    ): MutableList<TeamStatisticsBinderModel>.() -> Unit {
        // The layout depends on the exact stat count. Three stats give one three-cell row with a
        // header. Four give two two-cell rows, with the header on the first and the second marked
        // last. Five give a three-cell row with a header followed by a last two-cell row for
        // indexes 3 and 4. Any other count, or null stats, adds nothing.
        return {
            data.stats?.let {
                // With exactly three stats, the single row is added with isLastItem false.
                if (it.size == 3) {
                    createThreeStatsRow(
                        it.firstOrNull(),
                        it.secondOrNull(),
                        it.getIndexOrNull(2),
                        isLastItem = false,
                        addTitle = true,
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                } else if (it.size == 4) {
                    // Indexes 0 and 1 form the header row; indexes 2 and 3 follow without a header
                    // and close the group.
                    createTwoStats(
                        it.firstOrNull(),
                        it.secondOrNull(),
                        isLastItem = false,
                        showHeader = true,
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                    createTwoStats(
                        it.getIndexOrNull(2),
                        it.getIndexOrNull(3),
                        isLastItem = true,
                        showHeader = false,
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                } else if (it.size == 5) {
                    // Five stats: the first three share one row, and the remaining two go into the
                    // closing two-cell row.
                    createThreeStatsRow(
                        it.firstOrNull(),
                        it.secondOrNull(),
                        it.getIndexOrNull(2),
                        isLastItem = false,
                        addTitle = true,
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)

                    createTwoStats(
                        it.getIndexOrNull(3),
                        it.getIndexOrNull(4),
                        isLastItem = true,
                        showHeader = false,
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                }

            }
        }
    }

    /**
     * Builds one row from the first two stats; a missing stat leaves its title and subtitle null.
     * The description is uppercased before the PER_MATCH check, so per_match also matches. A
     * PER_MATCH value that ends up null after changeItToDashIfNeedIt shows "-", and any other null
     * value rounds to "0".
     */
    private fun createTowStatsRowWithTitle(
        data: StatGroup,
        enableDushConvertor: Boolean,
    ): MutableList<TeamStatisticsBinderModel>.() -> Unit {
        return {
            add(
                TeamStatisticsBinderModel(
                    statisticsHeaderTitle = data.sysname?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    shouldShowHeaderTitle = true,
                    firstStatisticValue = if (data.stats?.firstOrNull()?.descriptionSysname?.uppercase() == "PER_MATCH") {
                        // The "-" fallback applies only to this PER_MATCH branch. The else branch
                        // has its own "0" fallback.
                        data.stats?.firstOrNull()?.value.roundAndAddExtra0UnlessTwo0()
                            .changeItToDashIfNeedIt(enableDushConvertor) ?: "-"
                    } else data.stats?.firstOrNull()?.value.roundAndRemoveExtra0() ?: "0",
                    firstStatisticTitle = data.stats?.firstOrNull()?.sysname
                        ?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    firstStatisticSubtitle = data.stats?.firstOrNull()?.descriptionSysname?.uppercase()
                        ?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    secondStatisticTitle = data.stats?.secondOrNull()?.sysname
                        ?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    secondStatisticSubtitle = data.stats?.secondOrNull()?.descriptionSysname?.uppercase()
                        ?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    secondStatisticValue = if (data.stats?.secondOrNull()?.descriptionSysname?.uppercase() == "PER_MATCH") {
                        data.stats?.secondOrNull()?.value.roundAndAddExtra0UnlessTwo0()
                            .changeItToDashIfNeedIt(enableDushConvertor) ?: "-"
                    } else data.stats?.secondOrNull()?.value.roundAndRemoveExtra0() ?: "0",
                    thirdStatisticViewVisibility = false
                )
            )
        }
    }

    /**
     * Emits one two-cell row with the third cell hidden. Unlike createTowStatsRowWithTitle, the
     * PER_MATCH branch has no elvis fallback: the cell gets whatever changeItToDashIfNeedIt
     * returns. The "0" fallback binds only to the else branch.
     */
    private fun createTwoStats(
        first: Stat?,
        second: Stat?,
        isLastItem: Boolean,
        showHeader: Boolean,
        titleText: String?,
        enableDushConvertor: Boolean,
    ): MutableList<TeamStatisticsBinderModel>.() -> Unit {
        return {
            add(
                TeamStatisticsBinderModel(
                    statisticsHeaderTitle = titleText?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    shouldShowHeaderTitle = showHeader,
                    firstStatisticTitle = first?.sysname?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    firstStatisticValue = if (first?.descriptionSysname?.uppercase() == "PER_MATCH") {
                        // The elvis operator on the following else line belongs to the else
                        // expression only, not to this branch.
                        first?.value.roundAndAddExtra0UnlessTwo0()
                            .changeItToDashIfNeedIt(enableDushConvertor)
                    } else first?.value.roundAndRemoveExtra0() ?: "0",
                    firstStatisticSubtitle = first?.descriptionSysname?.uppercase()
                        ?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    secondStatisticTitle = second?.sysname?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    secondStatisticValue = if (second?.descriptionSysname?.uppercase() == "PER_MATCH") {
                        second?.value.roundAndAddExtra0UnlessTwo0()
                            .changeItToDashIfNeedIt(enableDushConvertor)
                    } else second?.value.roundAndRemoveExtra0() ?: "0",
                    secondStatisticSubtitle = second?.descriptionSysname?.uppercase()
                        ?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    isItemLast = isLastItem,
                    thirdStatisticViewVisibility = false
                )
            )
        }
    }

    /**
     * Same value and subtitle rules as createTwoStats, extended to a third cell that is made
     * visible. applyGradientTextColor defaults to false; among the builders here, only
     * createOptaStats passes true.
     */
    private fun createThreeStatsRow(
        first: Stat?,
        second: Stat?,
        third: Stat?,
        isLastItem: Boolean,
        addTitle: Boolean,
        titleText: String?,
        applyGradientTextColor: Boolean = false,
        enableDushConvertor: Boolean,
    ): MutableList<TeamStatisticsBinderModel>.() -> Unit {
        return {
            add(
                TeamStatisticsBinderModel(
                    statisticsHeaderTitle = titleText?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    shouldShowHeaderTitle = addTitle,
                    firstStatisticTitle = first?.sysname?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    firstStatisticValue = if (first?.descriptionSysname?.uppercase() == "PER_MATCH") {
                        first?.value.roundAndAddExtra0UnlessTwo0()
                            .changeItToDashIfNeedIt(enableDushConvertor)
                    } else first?.value.roundAndRemoveExtra0() ?: "0",
                    firstStatisticSubtitle = first?.descriptionSysname?.uppercase()
                        ?.let(PreLiveEventMappedStringResources::mapToStringResource),

                    secondStatisticTitle = second?.sysname?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    secondStatisticValue = if (second?.descriptionSysname?.uppercase() == "PER_MATCH") {
                        second?.value.roundAndAddExtra0UnlessTwo0()
                            .changeItToDashIfNeedIt(enableDushConvertor)
                    } else second?.value.roundAndRemoveExtra0() ?: "0",
                    secondStatisticSubtitle = second?.descriptionSysname?.uppercase()
                        ?.let(PreLiveEventMappedStringResources::mapToStringResource),

                    thirdStatisticTitle = third?.sysname?.let(PreLiveEventMappedStringResources::mapToStringResource),
                    thirdStatisticValue = if (third?.descriptionSysname?.uppercase() == "PER_MATCH") {
                        third?.value.roundAndAddExtra0UnlessTwo0()
                            .changeItToDashIfNeedIt(enableDushConvertor)
                    } else third?.value.roundAndRemoveExtra0() ?: "0",
                    thirdStatisticSubtitle = third?.descriptionSysname?.uppercase()
                        ?.let(PreLiveEventMappedStringResources::mapToStringResource),

                    isItemLast = isLastItem,
                    thirdStatisticViewVisibility = true,
                    setGradientText = applyGradientTextColor
                )
            )
        }
    }

    /**
     * Adds at most one row: a headerless, gradient-coloured three-cell row marked last. The row is
     * added only when indexes 0 to 2 are all non-null, and stats beyond index 2 are ignored.
     */
    private fun createOptaStats(
        data: StatGroup,
        hasAtLeastOneGameOrAppearance: Boolean,
    ): MutableList<TeamStatisticsBinderModel>.() -> Unit {
        return {
            data.stats?.let {
                // With fewer than three stats this check fails and the group contributes no row at
                // all.
                if (it.firstOrNull() != null && it.secondOrNull() != null && it.getIndexOrNull(2) != null) {
                    createThreeStatsRow(
                        it.firstOrNull(),
                        it.secondOrNull(),
                        it.getIndexOrNull(2),
                        isLastItem = true,
                        addTitle = false,
                        titleText = data.sysname,
                        applyGradientTextColor = true,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                }
            }
        }
    }

    /**
     * Pairs 0–1 and 2–3 are each added only when both stats of the pair are present. The header
     * goes on whichever row is added first, so a group with only the second pair still shows its
     * title. Only the 2–3 row is marked last; with just the first pair, no row of this group is
     * last.
     */
    private fun createAttackStats(
        data: StatGroup,
        hasAtLeastOneGameOrAppearance: Boolean,
    ): MutableList<TeamStatisticsBinderModel>.() -> Unit {
        return {
            // Records whether a row carrying the header has already been added in this group.
            var applyTitleText = false
            data.stats?.let {
                val applyLeftSide =
                    it.firstOrNull() != null && it.secondOrNull() != null
                val applyRightSide =
                    it.getIndexOrNull(2) != null && it.getIndexOrNull(3) != null
                if (applyLeftSide) {
                    createTwoStats(
                        it.firstOrNull(),
                        it.secondOrNull(),
                        isLastItem = false,
                        showHeader = true,
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                    // Set after the first row so that the second row's showHeader becomes false.
                    applyTitleText = true
                }

                if (applyRightSide) {

                    createTwoStats(
                        it.getIndexOrNull(2),
                        it.getIndexOrNull(3),
                        isLastItem = true,
                        showHeader = applyTitleText.not(),
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                }


            }
        }
    }

    /**
     * Checks three pairs, at indexes 0–1, 2–3 and 4–5, with the header on the first row added. For
     * example, four stats give a header row for 0–1 and a plain row for 2–3, and neither is marked
     * last because only the 4–5 row sets isLastItem.
     */
    private fun createShotsStats(
        data: StatGroup,
        hasAtLeastOneGameOrAppearance: Boolean,
    ): MutableList<TeamStatisticsBinderModel>.() -> Unit {
        return {
            var applyTitle = false
            data.stats?.let {
                val leftSide = it.firstOrNull() != null && it.secondOrNull() != null
                val middleSide = it.getIndexOrNull(2) != null && it.getIndexOrNull(3) != null
                val rightSide = it.getIndexOrNull(4) != null && it.getIndexOrNull(5) != null
                if (leftSide) {
                    createTwoStats(
                        it.firstOrNull(),
                        it.secondOrNull(),
                        isLastItem = false,
                        showHeader = true,
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                    applyTitle = true
                }
                // The middle pair shows the header only when the left pair was missing.
                if (middleSide) {
                    createTwoStats(
                        it.getIndexOrNull(2),
                        it.getIndexOrNull(3),
                        isLastItem = false,
                        showHeader = applyTitle.not(),
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                    // Once set, the flag stays true, so the right pair never repeats a header
                    // shown by an earlier row.
                    applyTitle = true
                }

                // Without braces, this if governs only the single createTwoStats(...).invoke(this)
                // expression below.
                if (rightSide)
                    createTwoStats(
                        it.getIndexOrNull(4),
                        it.getIndexOrNull(5),
                        isLastItem = true,
                        showHeader = applyTitle.not(),
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)

            }
        }
    }

    /**
     * Two three-cell rows, from indexes 0–2 and 3–5, each added only when all three of its stats
     * are present. The header goes on the first row added, and the bottom row is marked last.
     */
    private fun createGoalReasonStats(
        data: StatGroup,
        hasAtLeastOneGameOrAppearance: Boolean,
    ): MutableList<TeamStatisticsBinderModel>.() -> Unit {
        return {
            // Tracks whether the top row has already shown the group header.
            var applyTitleText = false
            data.stats?.let {
                val applyTopSide =
                    it.firstOrNull() != null &&
                            it.secondOrNull() != null &&
                            it.getIndexOrNull(2) != null
                val applyBottomSide =
                    it.getIndexOrNull(3) != null &&
                            it.getIndexOrNull(4) != null &&
                            it.getIndexOrNull(5) != null

                if (applyTopSide) {
                    createThreeStatsRow(
                        it.firstOrNull(),
                        it.secondOrNull(),
                        it.getIndexOrNull(2),
                        isLastItem = false,
                        addTitle = true,
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                    applyTitleText = true
                }

                if (applyBottomSide) {
                    createThreeStatsRow(
                        it.getIndexOrNull(3),
                        it.getIndexOrNull(4),
                        it.getIndexOrNull(5),
                        isLastItem = true,
                        addTitle = applyTitleText.not(),
                        titleText = data.sysname,
                        enableDushConvertor = !hasAtLeastOneGameOrAppearance
                    ).invoke(this)
                }
            }
        }
    }

    /**
     * Receives the dash flag already negated by handleOptaStats. Builds up to two rows of two card
     * cells, each with an empty text title and a card drawable instead of a label.
     */
    private fun createCardsStats(
        data: StatGroup,
        enableDushConvertor: Boolean,
    ): MutableList<TeamStatisticsBinderModel>.() -> Unit {
        return {
            var applyTitleText = false
            data.stats?.let {
                val applyFirstRow =
                    it.firstOrNull() != null && it.secondOrNull() != null
                val applySecondRow =
                    it.getIndexOrNull(2) != null && it.getIndexOrNull(3) != null
                // The lambda parameter is named, so it inside still refers to the stats list. All
                // four cell values are computed before the row checks. Each uses the PER_MATCH
                // rule of createTowStatsRowWithTitle, with a "-" or "0" fallback.
                val leftTopCard = it.firstOrNull()?.value
                    .let { leftTopCard ->
                        if (it.firstOrNull()?.descriptionSysname?.uppercase() == "PER_MATCH") {
                            leftTopCard.roundAndAddExtra0UnlessTwo0()
                                .changeItToDashIfNeedIt(enableDushConvertor) ?: "-"
                        } else leftTopCard.roundAndRemoveExtra0() ?: "0"
                    }

                val rightTopCard = it.secondOrNull()?.value
                    .let { rightTopCard ->
                        if (it.secondOrNull()?.descriptionSysname?.uppercase() == "PER_MATCH") {
                            rightTopCard.roundAndAddExtra0UnlessTwo0()
                                .changeItToDashIfNeedIt(enableDushConvertor) ?: "-"
                        } else rightTopCard.roundAndRemoveExtra0() ?: "0"
                    }

                val leftBottomCard = it.getIndexOrNull(2)?.value
                    .let { leftBottomCard ->
                        if (it.getIndexOrNull(2)?.descriptionSysname?.uppercase() == "PER_MATCH") {
                            leftBottomCard.roundAndAddExtra0UnlessTwo0()
                                .changeItToDashIfNeedIt(enableDushConvertor) ?: "-"
                        } else leftBottomCard.roundAndRemoveExtra0() ?: "0"
                    }

                val rightBottomCard = it.getIndexOrNull(3)?.value
                    .let { rightBottomCard ->
                        if (it.getIndexOrNull(3)?.descriptionSysname?.uppercase() == "PER_MATCH") {
                            rightBottomCard.roundAndAddExtra0UnlessTwo0()
                                .changeItToDashIfNeedIt(enableDushConvertor) ?: "-"
                        } else rightBottomCard.roundAndRemoveExtra0() ?: "0"
                    }

                // The first row needs indexes 0 and 1 and always carries the group header.
                if (applyFirstRow) {
                    add(
                        TeamStatisticsBinderModel(
                            statisticsHeaderTitle = data.sysname?.let(PreLiveEventMappedStringResources::mapToStringResource),
                            shouldShowHeaderTitle = true,
                            firstStatisticTitle = R.string.empty,
                            firstStatisticTitleDrawable = it.firstOrNull()?.sysname.fetchCardBasedOnSysname(),
                            firstStatisticValue = leftTopCard,
                            firstStatisticSubtitle = it.firstOrNull()?.descriptionSysname?.uppercase()
                                ?.let(PreLiveEventMappedStringResources::mapToStringResource),
                            secondStatisticTitle = R.string.empty,
                            secondStatisticTitleDrawable = it.secondOrNull()?.sysname.fetchCardBasedOnSysname(),
                            secondStatisticValue = rightTopCard,
                            secondStatisticSubtitle = it.secondOrNull()?.descriptionSysname?.uppercase()
                                ?.let(PreLiveEventMappedStringResources::mapToStringResource),
                            thirdStatisticViewVisibility = false,
                        )
                    )
                    applyTitleText = true
                }
                // The second row needs indexes 2 and 3, shows the header only if the first row was
                // skipped, and is always marked last.
                if (applySecondRow) {
                    add(
                        TeamStatisticsBinderModel(
                            statisticsHeaderTitle = data.sysname?.let(PreLiveEventMappedStringResources::mapToStringResource),
                            shouldShowHeaderTitle = applyTitleText.not(),
                            firstStatisticTitleDrawable = it.getIndexOrNull(2)?.sysname.fetchCardBasedOnSysname(),
                            firstStatisticValue = leftBottomCard,
                            firstStatisticSubtitle = it.getIndexOrNull(2)?.descriptionSysname?.uppercase()
                                ?.let(PreLiveEventMappedStringResources::mapToStringResource),
                            secondStatisticTitle = R.string.empty,
                            secondStatisticTitleDrawable = it.getIndexOrNull(3)?.sysname.fetchCardBasedOnSysname(),
                            secondStatisticValue = rightBottomCard,
                            secondStatisticSubtitle = it.getIndexOrNull(3)?.descriptionSysname?.uppercase()
                                ?.let(PreLiveEventMappedStringResources::mapToStringResource),
                            isItemLast = true,
                            thirdStatisticViewVisibility = false,
                        )
                    )
                }
            }
        }
    }

    /**
     * Only an exact, case-sensitive match with "YELLOW_CARDS" gives the yellow icon. Every other
     * sysname, including null, gets the red card icon.
     */
    private fun String?.fetchCardBasedOnSysname(): Int {
        return if (this == "YELLOW_CARDS") {
            R.drawable.ic_yellow_card
        } else {
            R.drawable.ic_red_card
        }
    }

    ///End: Functions: Create Statics Models Based on Every Different Kind

    private fun handlePlayersStats(
        playerStatistics: TeamPlayerStatistics,
        showFooter: Boolean,
    ): SpecialViewStatsModel {
        // Buckets players by position value. Only the four known positions are stored, so a player
        // with any other position value is left out of the table. Within each bucket, response
        // order is kept.
        val playerListBasedOnPosition = HashMap<Int, MutableList<TeamPlayerStat>>()
        // Holds at most one entry: the tooltip added when showFooter is true.
        val toastAlertList: MutableList<ToastAlert> = mutableListOf()

        playerStatistics.playerStats?.forEach {
            when (it.playerPosition) {
                PlayersPosition.GoalKeeper.value -> {
                    // Fetches the bucket or starts a new one, appends the player, then stores the
                    // list back under the same key.
                    playerListBasedOnPosition[PlayersPosition.GoalKeeper.value] =
                        (playerListBasedOnPosition[PlayersPosition.GoalKeeper.value] ?: mutableListOf())
                            .also { playerList ->
                                playerList.add(it)
                            }
                }

                PlayersPosition.Defender.value -> {
                    playerListBasedOnPosition[PlayersPosition.Defender.value] =
                        (playerListBasedOnPosition[PlayersPosition.Defender.value] ?: mutableListOf())
                            .also { playerList ->
                                playerList.add(it)
                            }
                }

                PlayersPosition.Midfielder.value -> {
                    playerListBasedOnPosition[PlayersPosition.Midfielder.value] =
                        (playerListBasedOnPosition[PlayersPosition.Midfielder.value] ?: mutableListOf())
                            .also { playerList ->
                                playerList.add(it)
                            }
                }

                PlayersPosition.Attacker.value -> {
                    playerListBasedOnPosition[PlayersPosition.Attacker.value] =
                        (playerListBasedOnPosition[PlayersPosition.Attacker.value] ?: mutableListOf())
                            .also { playerList ->
                                playerList.add(it)
                            }
                }
            }
        }
        // The footer flag controls both this tooltip hint and the sowFooter field of the returned
        // model.
        if (showFooter)
            toastAlertList.add(
                ToastAlert(
                    localToast = LocalToast(
                        title = R.string.toolTipExcelTitle,
                        imageId = R.drawable.ic_filter_tag_new,
                        null,
                        sysname = "excel_tooltip"
                    ),
                    localAlert = null
                )
            )
        // hintList receives a copy of the hints as an ArrayList.
        return SpecialViewStatsModel(
            stickyHeaderList = createHeaderStickyList(),
            verticalStickyListHeader = R.string.position,
            verticalStickyList = createVerticalList(playerListBasedOnPosition),
            sowFooter = showFooter,
            hintList = ArrayList(toastAlertList)
        )
    }

    /**
     * Column order must match the value order in createListBasedOnPosition: participation, goals,
     * shots, shots on target, yellow cards, red cards, tackles, offsides. Each pair holds either a
     * string resource or a drawable, with the other side null.
     */
    private fun createHeaderStickyList(): List<Pair<Int?, Int?>> = listOf(
        (R.string.participation to null),
        (R.string.goals to null),
        (R.string.shots to null),
        (R.string.shots_on_target to null),
        (null to R.drawable.ic_yellow_card),
        (null to R.drawable.ic_red_card),
        (R.string.tackles to null),
        (R.string.offsides to null),
    )

    /**
     * Sections come out as attackers, midfielders, defenders, goalkeepers. An empty map gives an
     * empty list. Otherwise every section adds its position header even when its bucket is absent.
     * For example, a team with only goalkeepers yields three bare headers followed by the
     * goalkeeper header and its players.
     */
    private fun createVerticalList(playerListBasedOnPosition: HashMap<Int, MutableList<TeamPlayerStat>>): List<Any> {
        return mutableListOf<Any>().also {
            if (playerListBasedOnPosition.isEmpty())
                return@also
            it.addAll(
                createListBasedOnPosition(
                    playerListBasedOnPosition[PlayersPosition.Attacker.value],
                    PlayersPosition.Attacker.value
                )
            )
            it.addAll(
                createListBasedOnPosition(
                    playerListBasedOnPosition[PlayersPosition.Midfielder.value],
                    PlayersPosition.Midfielder.value
                )
            )
            it.addAll(
                createListBasedOnPosition(
                    playerListBasedOnPosition[PlayersPosition.Defender.value],
                    PlayersPosition.Defender.value
                )
            )
            it.addAll(
                createListBasedOnPosition(
                    playerListBasedOnPosition[PlayersPosition.GoalKeeper.value],
                    PlayersPosition.GoalKeeper.value
                )
            )
        }
    }

    private fun createListBasedOnPosition(
        teamPlayerStats: List<TeamPlayerStat>?,
        position: Int,
    ): List<Any> {
        // Each section starts with a PlayerPosition header, followed by one PlayerStats row per
        // player; a null list leaves just the header.
        return mutableListOf<Any>().also { list ->

            list.add(
                PlayerPosition(
                    position = position.fetchCorrectPosition()
                )
            )
            // The eight values are written in the same order as the header columns from
            // createHeaderStickyList, each converted with toString.
            teamPlayerStats?.map {
                PlayerStats(
                    playerName = it.playerCaption,
                    playerStatsBasedOnCategories = mutableListOf(
                        it.matchesPlayed.toString(),
                        it.goals.toString(),
                        it.shots.toString(),
                        it.shotsOnTarget.toString(),
                        it.yellowCards.toString(),
                        it.redCards.toString(),
                        it.tackles.toString(),
                        it.offsides.toString()
                    ),
                    playerId = it.playerId
                )
            }?.let(list::addAll)
        }
    }

    /**
     * Maps a position value to its plural section label. Any value outside the four positions gets
     * R.string.empty.
     */
    private fun Int.fetchCorrectPosition(): Int {
        return if (this == PlayersPosition.GoalKeeper.value) {
            R.string.goalKeepers
        } else if (this == PlayersPosition.Defender.value) {
            R.string.defenders
        } else if (this == PlayersPosition.Midfielder.value) {
            R.string.midFielders
        } else if (this == PlayersPosition.Attacker.value) {
            R.string.attackers
        } else R.string.empty
    }

    /**
     * Each match's startTime is parsed with either of two accepted input formats, first into a
     * year and then, for the current year or later, into a pre-live date.
     */
    private fun handleTeamResults(formMatches: List<FormMatch>): List<Any> {
        // Read once per call from the device calendar, so all matches are compared against the
        // same year.
        val todayYear = Calendar.getInstance().get(Calendar.YEAR)
        return formMatches.map {
            val matchYear = it.startTime?.smartCastTime(
                arrayOf(DateFormatType.inboxMessageDate, DateFormatType.responseLongWithoutMs),
                DateFormatType.year
            ).toIntOrZero()
            // Matches from earlier years show only the year, otherwise the full pre-live date
            val date = if (todayYear.isGreaterThan(matchYear)) {
                matchYear
            } else {
                it.startTime?.smartCastTime(
                    arrayOf(DateFormatType.inboxMessageDate, DateFormatType.responseLongWithoutMs),
                    DateFormatType.preLiveDate
                )
            }


            TeamResultBsBinderModel(
                eventDate = date.toString(),
                homeCompetitorName = it.homeTeam?.caption,
                awayCompetitorName = it.awayTeam?.caption,
                homeCompetitorCards = it.homeTeam?.yellowCards?.toString().orEmpty() to it.homeTeam?.redCards?.toString().orEmpty(),
                awayCompetitorCards = it.awayTeam?.yellowCards?.toString().orEmpty() to it.awayTeam?.redCards?.toString().orEmpty(),
                homeCompetitorStat1 = it.homeTeam?.corners?.toString() ?: "N/A",
                awayCompetitorStat1 = it.awayTeam?.corners?.toString(),
                homeCompetitorStat2 = it.homeTeam?.goals?.toString(),
                awayCompetitorStat2 = it.awayTeam?.goals?.toString(),
                resultSection = it.result.fetchCorrectResultIcon(),
            )
        }
    }

    /**
     * Result code 0 maps to draw, 1 to win and 2 to loss, each giving an icon and a label. Any
     * other value, including null, gives a pair of nulls.
     */
    private fun Int?.fetchCorrectResultIcon(): Pair<Int?, Int?> {
        return when (this) {
            0 -> {
                R.drawable.ic_team_draw to R.string.draw
            }
            1 -> {
                R.drawable.ic_team_win to R.string.win
            }
            2 -> {
                R.drawable.ic_team_loss to R.string.loss
            }
            else -> null to null
        }
    }
}
