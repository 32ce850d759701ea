/*
 * Market header caption model where the caption may come as text, a resource id, or both; the top
 * margin defaults to 24 and show-more is hidden by default.
 */
package norbevel.novi.sportsbook.models.special_competition

data class MarketHeaderCaptionBinderModel(
    val caption: String? = null,
    val captionLocal: Int? = null,
    val marginTop: Float = 24F,
    val showMoreVisibility: Boolean = false,
    val marketCategorySysname: String? = null,
    val marketCategoryIcon: Int? = null
)
