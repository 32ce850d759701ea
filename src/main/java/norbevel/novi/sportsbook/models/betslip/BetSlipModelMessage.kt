/*
 * Holds one bet-slip message's text, resource ids, timing and optional error action, and every
 * constructor field defaults to null or false.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View
import norbevel.novi.sportsbook.data_factories.BetSlipErrorActions

data class BetSlipModelMessage(
        val messageValue: String? = null,
        val betSlipLocalMessage: Int? = null,
        val expectedDelay: String? = null,
        val time: String? = null,
        val shouldFormat: Boolean = false,
        val image: Int? = null,
        val errorAction: BetSlipErrorActions? = null,
        val actionTextBtn: Int? = null,
        val isFullScreenBetSlip: Boolean = false) {

    /**
     * Equals 121000 ms, which is two minutes plus one second.
     */
    private val defaultMsgDuration = 2000 * 60L + 1000L

    /**
     * Properties declared in the body are left out of equals and copy, so a copy starts again at
     * the default.
     */
    var expectedTime = defaultMsgDuration
    val actionButtonVisibility = if (errorAction == null) View.GONE else View.VISIBLE
    var timeInMillis = defaultMsgDuration

}
