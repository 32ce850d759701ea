/*
 * Holds one fixed map from sysname to string resource, built on first use of the object. Lookups
 * upper-case the sysname first, so "group_stage" and "Group_Stage" both give R.string.group_stage.
 * Several sysnames share a text: both general stat groups give stats_general, both goal-kick
 * spellings give stats_goal_kicks, and the goal-reason group and GOALS both give goals. Any
 * sysname missing from the map gives R.string.empty, so callers always get a resource id.
 */
package norbevel.novi.sportsbook.utils

import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R

/**
 * Texts for the sysnames that the special-competition and statistics responses carry (stages,
 * stat names and stat descriptions).
 */
object PreLiveEventMappedStringResources {

    /**
     * Keys must be written in upper case, since the lookup upper-cases its input and a key with
     * lower-case letters could never match; uppercase() does not depend on the device locale.
     */
    private val stringResources = mapOf(
        "GROUP_STAGE" to R.string.group_stage,
        "8TH_FINALS" to R.string.eighth_finals,
        "QUARTER_FINALS" to R.string.quarter_finals,
        "SEMI_FINALS" to R.string.semi_finals,
        "3RD_PLACE_FINAL" to R.string.third_place_final,
        "FINAL" to R.string.final_stage,
        "REGULAR_SEASON" to R.string.regular_season,
        "CHAMPIONSHIP_ROUND" to R.string.championship_round,
        "RELEGATION_ROUND" to R.string.relegation_round,
        "CONFERENCE_LEAGUE_PLAY_OFF_GROUP" to R.string.conference_league_play_off_group,
        "APERTURA" to R.string.apertura,
        "LEAGUE_STAGE" to R.string.league_stage,
        "CLAUSURA" to R.string.clausura,
        "STATGROUP_OPTA_STATS" to R.string.stats_general,
        "STATGROUP_GENERAL" to R.string.stats_general,
        "STATGROUP_ATTACK" to R.string.stats_attack,
        "STATGROUP_DEFENCE" to R.string.stats_defence,
        "STATGROUP_SHOTS" to R.string.shots,
        "STATGROUP_FOULS" to R.string.stats_fouls,
        "STATGROUP_CARDS" to R.string.resultViewCards,
        "STATGROUP_CORNERS" to R.string.resultViewCorners,
        "STATGROUP_THROW_INS" to R.string.stats_throw_ins,
        "STATGROUP_GOALKICKS" to R.string.stats_goal_kicks,
        "STATGROUP_GOAL_KICKS" to R.string.stats_goal_kicks,
        "STATGROUP_GOAL_REASON" to R.string.goals,
        "STATGROUP_GOALKEEPER" to R.string.goalKeepers,
        "GOALS" to R.string.goals,
        "EXPECTED_GOALS" to R.string.expected_goals,
        "POINTS" to R.string.points,
        "SHOTS" to R.string.shots,
        "SHOTS_ON_TARGET" to R.string.shots_on_target,
        "CARDS" to R.string.resultViewCards,
        "YELLOW_CARDS" to R.string.yellow_cards,
        "CORNERS" to R.string.resultViewCorners,
        "MATCHES_PLAYED" to R.string.matchesPlayed,
        "MATCHES_WON" to R.string.special_stats_won,
        "MATCHES_DRAWN" to R.string.special_stats_draw,
        "MATCHES_LOST" to R.string.game_status_lost,
        "TOTAL" to R.string.total,
        "PER_MATCH" to R.string.per_match
    )

    /**
     * Case-insensitive; an unknown sysname gives the empty string resource.
     */
    @StringRes
    fun mapToStringResource(sysname: String): Int = stringResources[sysname.uppercase()] ?: R.string.empty
}
