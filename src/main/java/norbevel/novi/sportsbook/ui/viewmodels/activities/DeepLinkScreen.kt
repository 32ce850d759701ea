/*
 * Enum of eleven screen targets, from live and casino screens to password reset and token request.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

enum class DeepLinkScreen {

    LIVE,
    PRELIVE,
    COUPON,
    VIRTUALS,
    OFFERS,
    CASINO,
    LIVE_CASINO,
    NOVILEAGUE,
    NOVILADIES ,
    RESET_PASSWORD,
    REQUEST_TOKEN


}
