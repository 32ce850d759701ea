/*
 * Holds a receipt's ticket ids and notification-subscription flag. The full-screen flag picks the
 * title string resource and whether the subtitle shows.
 */
package norbevel.novi.sportsbook.models.betslip

import norbevel.novi.sportsbook.R

data class BetSlipReceiptNotificationModel(
        val ticketId: List<Int>,
        var isSubscribedForNotification: Boolean = false,
        val isFullScreenBetSlip: Boolean = false
) {
    val titleText = if (!isFullScreenBetSlip) {
        R.string.betslip_subscriber_title
    } else {
        R.string.bet_result_subscribe_notification_title
    }

    val showSubtitle = !isFullScreenBetSlip
}
