/*
 * Derives the withdraw-settings section's display values from cancellation ability, remaining
 * cool-off and the last server response. Constructor flags feed lazily computed text and colour
 * resource ids, so each instance or copy computes them once, on first access.
 */
package norbevel.novi.sportsbook.models.account_menu

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.DetailsAccountDataFactory

data class WithdrawSettingsModel (
    @JvmField val isAbleToCancelWithdraws: Boolean = false,
    @JvmField val remainingCooloff: Double? = null,
    @JvmField val flow: DetailsAccountDataFactory.FlowTriggered? = null,
    @JvmField val checkBoxesValue: Boolean = false,
    @JvmField val isExpand: Boolean = false,
    @JvmField val serverResponse: Boolean? = null,
    @JvmField val serverResponseMessage: String? = null,
    @JvmField val saveButtonState: DetailsAccountDataFactory.ButtonState = DetailsAccountDataFactory.ButtonState.STATE_DISABLED
)
{
    /**
     * A null or non-positive cool-off counts as no time remaining, which gates both the countdown
     * text and the collapsed-view message.
     */
    val hasTimeRemaining = (remainingCooloff ?: 0.0) > 0.0
    val valueTextColor = R.color.colorPrimaryGreyDark
    val valueTextColorExpandView = R.color.colorPrimaryGreyDark700opacity
    @DrawableRes
    val icon = R.drawable.ic_account_settings
    @StringRes
    val title = R.string.account_withdraw_title
    val textColor: Int by lazy {
        // Only an explicit true response gives green; false and null both give red.
        if (serverResponse == true)
            R.color.green_bright
        else
            R.color.red
    }
    // Splits the remaining cool-off seconds into days, hours and minutes
    val timeRemainingText: Triple<String, String, String>?  by lazy {
        if (hasTimeRemaining) {
            // toLong drops fractional seconds; e.g. 90061 seconds gives 1 day with remainder 3661,
            // so 1 hour and 1 minute, and leftover seconds are dropped.
            remainingCooloff?.toLong()?.let {
                val days = it / (24 * 60 * 60)
                val remainder = it % (24 * 60 * 60)
                val hours = remainder / (60 * 60)
                val minutes = remainder % (60 * 60) / 60
                Triple(days.toString(), hours.toString(), minutes.toString())
            }
        } else null
    }
    /**
     * The cool-off message takes priority; otherwise the description depends on whether
     * withdrawals can be cancelled.
     */
    val titleCollapsingView: Int by lazy {
        if (hasTimeRemaining) {
            R.string.account_settings_withdrawal_msg
        } else {
            if (isAbleToCancelWithdraws)
                R.string.account_settings_cancellation_description
            else
                R.string.account_settings_cancellation_description_disabled
        }
    }

    val checkBoxTitle: Int by lazy {
        if (isAbleToCancelWithdraws)
            R.string.deactivate
        else
            R.string.limit_activate
    }

    /**
     * This fixed resource id is independent of serverResponseMessage.
     */
    @StringRes val hardCodeServerMessage = R.string.procces_success

}
