/*
 * Immutable data class holding a frame source, a caption and three Boolean flags, all of them
 * nullable.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

data class CasinoGameDataModel(
    val frameSrc: String?,
    val caption: String?,
    val noDemoPlayAllowed: Boolean?,
    val isReal: Boolean?,
    val isBingoLive: Boolean?
)
