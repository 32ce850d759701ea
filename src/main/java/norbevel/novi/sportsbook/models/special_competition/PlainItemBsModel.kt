/*
 * List item model with a caption and an optional prefix icon URL; the icon is hidden by default,
 * and both side margins default to 8.
 */
package norbevel.novi.sportsbook.models.special_competition

data class PlainItemBsModel(
    val itemId: Int? = null,
    val itemCaption: String?,
    val prefixIconUrl: String? = null,
    val showPrefixIcon: Boolean = false,
    val marginStart: Float? = 8F,
    val marginEnd: Float? = 8F
)
