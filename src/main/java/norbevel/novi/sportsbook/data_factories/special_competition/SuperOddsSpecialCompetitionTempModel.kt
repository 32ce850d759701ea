/*
 * Holds the market tag visibility and icon, the enhanced-tag flag and an optional odd view model
 * for one special-competition odd.
 */
package norbevel.novi.sportsbook.data_factories.special_competition

import norbevel.novi.sportsbook.ui.views.SpecialViewEnhancedOddViewModel

data class SuperOddsSpecialCompetitionTempModel(
        val marketTagVisibility: Int?,
        val marketTagIcon: Int?,
        val enhancedTagVisibility:Boolean,
        val oddViewModel: SpecialViewEnhancedOddViewModel?)
