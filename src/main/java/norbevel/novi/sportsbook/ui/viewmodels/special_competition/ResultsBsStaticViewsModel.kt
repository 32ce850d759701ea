/*
 * Holds an optional title model and an optional header-row model together, both defaulting to
 * null.
 */
package norbevel.novi.sportsbook.ui.viewmodels.special_competition

import norbevel.novi.sportsbook.models.special_competition.SpecialCompetitionBsStaticHeaderModel

data class ResultsBsStaticViewsModel(
    val titleModel: BsSpecialCompetitionStaticTitleModel? = null,
    val headerRowModel: SpecialCompetitionBsStaticHeaderModel? = null
)
