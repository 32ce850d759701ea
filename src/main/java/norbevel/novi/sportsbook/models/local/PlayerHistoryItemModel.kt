/*
 * One player history row with opponents' captions, predictions and their results, plus a result
 * flag that picks the row's drawable and font.
 */
package norbevel.novi.sportsbook.models.local

import norbevel.novi.sportsbook.R

data class PlayerHistoryItemModel(
    val id: Int?,
    val predictionFirstOpponent: String?,
    val resultPredictionFirstOpponent: String?,
    val predictionSecondOpponent: String?,
    val resultPredictionSecondOpponent: String?,
    val opponentFirstCaption: String?,
    val opponentSecondCaption: String?,
    val result: Boolean?
) {

    /**
     * False and null both get the plain shape.
     */
    fun getBackground(): Int = if (result == true) R.drawable.shape_novileague_history_item_won else R.drawable.shape_novileague_history_item
    fun getFont(): Int = if (result == true) R.font.open_sans_bold else R.font.open_sans_regular
}
