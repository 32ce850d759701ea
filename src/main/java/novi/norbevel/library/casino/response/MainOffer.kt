/*
 * Mutable offer details for a promotion, where every field is nullable and starts as null.
 */
package novi.norbevel.library.casino.response


class MainOffer {
    var title: String? = null
        /**
         * The private setter lets code outside MainOffer read title, subTitle and imageTitle but
         * never assign them.
         */
        private set
    var subTitle: String? = null
        private set
    var imageTitle: String? = null
        private set
    var tncActionLink: String? = null
    var tncActionName: String? = null
    var backgroundImage: String? = null
    var dateTimeContent: String? = null
    var content: List<PromotionContent>? = null
    var secondaryContent: String? = null
    var tnCButton: TnCsButton? = null
    var actionButtons: ActionButtonMobile? = null
    var isCasinoRelativeLink: Boolean? = null
    var isExternalProviderBonus: Boolean? = null
    var lineColor: String? = null
}
