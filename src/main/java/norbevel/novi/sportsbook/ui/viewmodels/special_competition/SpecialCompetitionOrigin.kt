/*
 * Its constants' names are matched against the bottom-sheet view model's `origin` string.
 */
package norbevel.novi.sportsbook.ui.viewmodels.special_competition

enum class SpecialCompetitionOrigin { TEAMS, RESULTS, OTHER }
