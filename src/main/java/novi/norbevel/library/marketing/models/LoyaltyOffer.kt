/*
 * Holds an offer's texts, images, campaign id and buttons, all as nullable Java fields.
 */
package novi.norbevel.library.marketing.models

data class LoyaltyOffer(
    @JvmField val backgroundImage: String?, @JvmField val title: String?, @JvmField val subTitle: String?,
    @JvmField val imageTitle: String?, @JvmField val campaignId: String?, @JvmField val actionButtons: ActionButtonsLoyaltyInfo?
)
