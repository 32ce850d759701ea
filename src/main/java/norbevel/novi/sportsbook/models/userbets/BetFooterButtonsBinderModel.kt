/*
 * Drives a bet footer's buttons. Visibility flags pick background resources from a conformer,
 * which defaults to OpenCloseBetFooterButtons, and the notification and auto-cashout flags choose
 * active or plain icons. The partial cashout button is enabled only in the DEFAULT cashout state
 * with a model that reports partial availability, and its click listener checks this again when
 * tapped.
 */
package norbevel.novi.sportsbook.models.userbets

import android.view.View
import norbevel.novi.sportsbook.managers.CashoutManager
import norbevel.novi.sportsbook.managers.CashoutStates
import norbevel.novi.sportsbook.models.PartialCashoutModel

/**
 * Model to handle all the fotter button state
 */

data class BetFooterButtonsBinderModel(val idIssued: Int?,
                                       val betNotificationEnabled: Boolean,
                                       val state: CashoutStates? = null,
                                       val partialCashoutModel: PartialCashoutModel? = null,
                                       val partialButtonClickCallback: ((PartialCashoutModel) -> Unit)? = null,
                                       val autoCashoutRuleExists: Boolean = false,
                                       val showRebetButton: Boolean = true,
                                       val showShareButton: Boolean = true,
                                       val showNotificationButton: Boolean = true,
                                       val showPartialCashoutButton: Boolean = true,
                                       val buttonsConformer: BetFooterButtonsConformer = OpenCloseBetFooterButtons())
{
    /**
     * Returns null when neither case matches. For example, rebet shown and notification hidden
     * gives shareWithRebetBackground, whatever the partial cashout flag is; with all three other
     * buttons hidden it gives onlyShareBackground.
     */
    fun shareButtonBackground(): Int? {
        var result : Int? = null
        if(!showRebetButton && !showNotificationButton && !showPartialCashoutButton)
            result = buttonsConformer.onlyShareBackground
        else if(showRebetButton && !showNotificationButton)
            result = buttonsConformer.shareWithRebetBackground
        return result
    }

    /**
     * Also returns null unless notification and partial cashout are both hidden; in that case the
     * share flag picks between the two resources.
     */
    fun rebetButtonBackground(): Int? {
            var result : Int? = null
            if (showShareButton && !showNotificationButton && !showPartialCashoutButton)
                result = buttonsConformer.rebetWithShareBackground
            else if(!showShareButton && !showNotificationButton && !showPartialCashoutButton)
                result = buttonsConformer.onlyShareBackground

            return result
        }

    fun notificationIcon(): Int {
            return if (betNotificationEnabled)
                buttonsConformer.notificationIconActive
            else
                buttonsConformer.notificationIcon
        }

    fun partialCashoutIcon(): Int {
            return if (autoCashoutRuleExists)
                buttonsConformer.partialCashoutIconActive
            else
                buttonsConformer.partialCashoutIcon
        }
    /**
     * Whether the partial cashout button is enabled
     */

    val isPartialCashoutEnabled: Boolean
        get() = state == CashoutStates.DEFAULT && partialCashoutModel != null && partialCashoutModel.isPartialAvailiable == true

    /**
     * Click lister for partail cashout button
     */
    fun partialClickLister(): View.OnClickListener = View.OnClickListener {
            // Evaluated at click time, so a click is ignored whenever partial cashout is not
            // enabled at that moment.
            val theState = if(isPartialCashoutEnabled) state else return@OnClickListener
            // Cancels a pending confirmation by bet ID; otherwise it passes the partial cashout
            // model to the callback when both exist.
            if (theState == CashoutStates.CONFIRMATION) idIssued?.let { CashoutManager.cancelConfirmation(it) }
            else if (partialButtonClickCallback != null && partialCashoutModel != null) partialButtonClickCallback.invoke(partialCashoutModel)
        }
}
