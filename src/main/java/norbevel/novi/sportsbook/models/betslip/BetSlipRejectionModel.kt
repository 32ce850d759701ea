/*
 * Maps an optional rejection-handling option to display fields, leaving them null when the option
 * is null. The type is compared with the AcceptSuggested ordinal to show either the action button
 * or the choice container.
 */
package norbevel.novi.sportsbook.models.betslip

import android.view.View

import novi.norbevel.library.sportsbook.internal.models.events.BetRejectionHandlingOption
import novi.norbevel.library.sportsbook.internal.models.events.BetSlipItemRejectionHandlingOption

data class BetSlipRejectionModel(
        val data: BetSlipItemRejectionHandlingOption?,
        val betId: String?,
        val type: Int?
) {
    val title = data?.title
    val description = data?.message
    val isLocked = data?.isDisabled
    val price = data?.formattedTitle
    val compositeId = betId
    /**
     * A null lock state counts as enabled.
     */
    val isEnabled = isLocked != true
    private val showChoice = type == BetRejectionHandlingOption.AcceptSuggested.ordinal
    val buttonActionVisibility = if (showChoice) View.GONE else View.VISIBLE
    val choiceContainerVisibility = if (showChoice) View.VISIBLE else View.GONE
}
