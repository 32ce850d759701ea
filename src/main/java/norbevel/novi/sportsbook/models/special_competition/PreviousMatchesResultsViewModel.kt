/*
 * Result badge model, sized 20 by 20 with a 4 end margin by default.
 */
package norbevel.novi.sportsbook.models.special_competition

data class PreviousMatchesResultsViewModel(
    val imageSection: Pair<Int, Int>,
    val marginEnd: Float = 4F,
    val height: Float = 20f,
    val width: Float = 20f,
) {
    /**
     * The pair's first value becomes the background image and its second the image text, both read
     * once at construction.
     */
    val backgroundImage: Int = imageSection.first
    val imageText: Int = imageSection.second
}
