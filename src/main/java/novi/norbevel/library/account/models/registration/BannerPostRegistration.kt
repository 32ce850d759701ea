/*
 * Pairs a banner's source string with its one set of action buttons.
 */
package novi.norbevel.library.account.models.registration

data class BannerPostRegistration(
    val source: String,
    val actionButtons: BannerActionButtons
)
