/*
 * Immutable caption and link pair; openNewWindow defaults to false.
 */
package novi.norbevel.library.account.models.registration

data class MobileActionButtons(
    @JvmField val caption: String,
    @JvmField val link: String,
    @JvmField val openNewWindow: Boolean = false
)
