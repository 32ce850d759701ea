/*
 * Derives the display state of an automatic cash-out panel from a snapshot of flags and amounts.
 * Each method maps those fields to a progress percentage, a resource ID, a visibility constant or
 * formatted text. isAvailable and isLocked gate most controls, and isEnabledRule switches the
 * shown amount from the typed userAmount to currentAmmount. Every field is a val, so a new
 * instance is needed whenever the state changes.
 */
package norbevel.novi.sportsbook.ui.viewmodels.cashOut

import android.view.View
import androidx.annotation.StringRes
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.migrateToFloat
import kotlin.math.roundToInt

data class AutoCashOutViewModel(
        @JvmField @StringRes val titleRes: Int?,
        @JvmField val isEnabled: Boolean,
        @JvmField @StringRes val textRes: Int?,
        @JvmField val currentAmmount: Float,
        @JvmField val maxValue: Float,
        @JvmField val minValue: Float,
        @JvmField val userAmount: String?,
        @JvmField val hasError: Boolean,
        @JvmField val isEnabledRule: Boolean,
        @JvmField val isLocked: Boolean,
        @JvmField val ticketId: String,
        @JvmField val isAvailable: Boolean,
        @JvmField val isKeyboardEnabled: Boolean,
        @JvmField val isAnotherRuleAvailable: Boolean
) {

    // Position of the current amount within [minValue, maxValue] as a percentage
    fun getProgress(): Int {
        // Equal bounds return 0 first, because the division would give NaN and roundToInt throws
        // on NaN. Example: min 10, max 50 and current 30 give 20 / 40 * 100 = 50. A userAmount
        // that migrateToFloat turns into null counts as 1.0.
        return if (minValue == maxValue) 0
        else if (isEnabledRule)
            (((currentAmmount - minValue) / (maxValue - minValue)) * 100).roundToInt()
        else if (isEnabled && isAvailable)
            (((userAmount.migrateToFloat()
                    ?: 1.0f) - minValue) / (maxValue - minValue) * 100).roundToInt()
        else
            0
    }

    @StringRes
    fun getErrorText(): Int {
        // The checks run in order, so an available competing rule hides any range error. A missing
        // amount counts as 0, so it fails the minimum check whenever minValue is above 0.
        return when {
            isAnotherRuleAvailable -> R.string.partial_cashout_another_rule_is_available
            userAmount.migrateToFloat() ?: 0.0f > maxValue -> R.string.partial_cash_out_maxVal_error
            userAmount.migrateToFloat() ?: 0.0f < minValue -> R.string.partial_cash_out_minVal_error
            else -> R.string.partial_cashout_space

        }
    }

    fun manualPriceBackground(): Int {
        return if (isEnabled && isAvailable) if (hasError) R.drawable.partial_cashout_editext_bg_enabled_non_correct_value else R.drawable.partial_cashout_editext_bg_enabled else R.drawable.partial_cashout_editext_bg_disabled
    }

    fun errorVisibility(click: Boolean = false): Int {
        // && binds tighter than ||, so a click on an available panel shows the error even when the
        // panel is locked or has no error.
        return if (isEnabled && hasError && !isLocked || click && isAvailable) View.VISIBLE else View.GONE
    }

    fun manualPriceText(): String {
        // With a rule active, the stored amount is shown with two decimals, so 12.5 becomes
        // "12.50" before checkForComma. Otherwise the typed text or "0.00" is shown.
        return if (isEnabledRule) String.format("%.2f", currentAmmount).checkForComma() else if (isEnabled && isAvailable) (userAmount ?: "0.00").toString() else "0.00"
    }

    fun layoutColor(): Int {
        return if (isEnabled && isAvailable || isEnabledRule && isAvailable) R.color.cashout_layout else R.color.partialComponentDisabledBackground
    }

    fun keyboardVisibility(): Int {
        return if (isKeyboardEnabled && isEnabled && !isLocked) View.VISIBLE else View.GONE
    }

    fun getMinValue(): String {
        return if (isAvailable) minValue.currencyFormatted() else "--"
    }

    fun getMaxValue(): String {
        return if (isAvailable) maxValue.currencyFormatted() else "--"
    }

    fun getSwitchCheckPosition(click: Boolean = false): Boolean {
        // A click always yields unchecked, whatever the flags.
        return (isEnabled || isEnabledRule) && !click
    }

    fun getSwitchUsability(): Boolean {
        return (isAvailable && !isLocked) || (isEnabledRule && !isLocked)
    }

    fun getComponentUsability(): Boolean {
        return isAvailable && !isLocked && !isEnabledRule
    }

    fun autoCashoutRuleVisibility(): Int {
        return if (isEnabledRule && isAvailable) View.VISIBLE else View.GONE
    }

    fun viewForClickWhenIsDisable(): Int {
        // Visible whenever another rule is available or cash-out is unavailable. It is hidden only
        // when both conditions allow input.
        return if (!isAnotherRuleAvailable && isAvailable) View.GONE else View.VISIBLE
    }

    fun tabAvailability(): Int {
        // This is the inverse of isAvailable: the view is visible only when cash-out is
        // unavailable.
        return if (isAvailable) View.GONE else View.VISIBLE
    }

    fun switchVisibility(): Int {
        return if (isAvailable) View.VISIBLE else View.GONE
    }

    fun getSpinnerBgColor(): Int {
        return if (isEnabled && isAvailable) R.color.colorPetrolBright else R.color.grey_light
    }

    fun getThumbDrawable(): Int {
        return if (isEnabled && isAvailable) R.drawable.seekbar_thumb_petrol else R.drawable.seekbar_thumb_petrol_disabled
    }

    fun visibilityOfMaxMinSeekbar(): Int {
        return if (isAvailable) View.VISIBLE else View.GONE
    }

    @StringRes
    fun autoCashoutText(): Int {
        return R.string.auto_cash_out_info_content
    }
}
