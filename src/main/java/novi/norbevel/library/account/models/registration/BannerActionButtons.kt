/*
 * Holds a button's action name and link, plus its mobile counterpart.
 */
package novi.norbevel.library.account.models.registration

data class BannerActionButtons(
    val actionName: String,
    val actionLink: String,
    val mobile: MobileActionButtons
)
