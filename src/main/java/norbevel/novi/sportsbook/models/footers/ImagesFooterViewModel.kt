/*
 * Data holder for a nullable list of footer icons and a background flag that defaults to true.
 */
package norbevel.novi.sportsbook.models.footers

data class ImagesFooterViewModel (
    val isDarkBackground: Boolean? = true,
    val images: List<ImagesFooterIconViewModel>?
)
