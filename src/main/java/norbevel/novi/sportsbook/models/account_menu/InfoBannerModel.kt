/*
 * Carries nullable integer values for an info banner's title, description, icon and button text.
 */
package norbevel.novi.sportsbook.models.account_menu

data class InfoBannerModel(
    val title: Int?,
    val description: Int?,
    val suffixIcon: Int?,
    val buttonText: Int?
)
