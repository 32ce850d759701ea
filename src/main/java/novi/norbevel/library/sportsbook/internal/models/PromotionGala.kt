/*
 * Carries the optional title, image, description and video fields of a promotion, plus a second
 * title, image and description.
 */
package novi.norbevel.library.sportsbook.internal.models

data class PromotionGala(
    val title: String?,
    val backgroundImage: String?,
    val description: String?,
    val videoSource: String?,
    val secondTitle: String?,
    val secondBackgroundImage: String?,
    val secondDescription: String?
)
