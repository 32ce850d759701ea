/*
 * Holds the values for one animated statistics progress bar: its fill percentage, colours, stroke
 * width, duration and label text.
 */
package norbevel.novi.sportsbook.models.special_competition

data class StatisticsProgressBarModel(
    val progressPercentage: Float,
    val fillColor: Int,
    val backgroundColor: Int,
    val strokeWidth: Float = 5f,
    val animDuration: Int = 1000,
    val countText: String,
    val subText: Int? = null,
    val isFirst: Boolean = false
)
