/*
 * Immutable value describing one promotion: an image with alt text, a title, a description,
 * buttons, action names and links, and a main popup.
 */
package novi.norbevel.library.casino.response

/**
 * Buttons, action names and action links come in anonymous and plain variants held in separate
 * fields; no field has a default, so each must be passed.
 */
data class CasinoPromoItem(
        @JvmField val image: String?,
        @JvmField val imageAlt: String?,
        @JvmField val title: String?,
        @JvmField val description: String?,
        @JvmField val firstButtonAnonymous: PromotionsButton?,
        @JvmField val firstButton: PromotionsButton?,
        @JvmField val secondButton: PromotionsButton?,
        @JvmField val actionName: String?,
        @JvmField val actionNameAnonymous: String?,
        @JvmField val actionLink: String?,
        @JvmField val actionLinkAnonymous: String?,
        @JvmField val mainPopup: MainPopUp?)
