/*
 * Immutable holder for an optional icon string, title text and numeric secondary title.
 */
package norbevel.novi.sportsbook.ui.viewmodels.special_competition

data class BsSpecialCompetitionStaticTitleModel(
    val prefixIcon: String?,
    val titleText: String?,
    val secondaryTitleText: Int? = null
)
