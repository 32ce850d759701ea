/*
 * Immutable snapshot of a stop-loss cash-out panel that turns its flags and amounts into view
 * visibilities, resource ids, display strings and seek-bar progress. isAvailable gates most
 * controls and isLocked blocks editing. When isEnabledRule is true, several methods show the
 * stored currentAmount instead of the typed userAmount. The methods only read these fields, so a
 * new copy of the model is needed for each change.
 */
package norbevel.novi.sportsbook.ui.viewmodels.cashOut

import android.view.View
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.extensions.checkForComma
import norbevel.novi.sportsbook.utils.extensions.currencyFormatted
import norbevel.novi.sportsbook.utils.extensions.migrateToFloat
import kotlin.math.roundToInt

data class StopLossViewModel(
    @JvmField val titleRes: Int?,
    @JvmField val isEnabled: Boolean,
    @JvmField val isLocked: Boolean,
    @JvmField val textRes: Int?,
    @JvmField val currentAmount: Float,
    @JvmField val maxValue: Float,
    @JvmField val minValue: Float,
    @JvmField val userAmount: String?,
    @JvmField val isEnabledRule: Boolean,
    @JvmField val hasError: Boolean,
    @JvmField val isAvailable: Boolean,
    @JvmField val isKeyboardEnabled: Boolean,
    @JvmField val isAnotherRuleAvailable: Boolean
) {

    /**
     * Turns the amount into a percentage of the min–max range, rounded. For example, with min 10,
     * max 50 and amount 30, it gives (20 / 40) * 100 = 50. Amounts outside the range give results
     * below 0 or above 100. An empty userAmount gives 0, and equal bounds give 0 so the division
     * by zero is never reached.
     */
    fun getProgress(): Int {
        if (userAmount == "") return 0
        if (minValue == maxValue) return 0
        if (isEnabledRule) {
            return ((currentAmount - minValue) / (maxValue - minValue) * 100).roundToInt()
        } else if (isEnabled && isAvailable) {
            // If migrateToFloat yields null, 1f stands in for the typed amount before it is
            // scaled.
            val value = ((userAmount.migrateToFloat() ?: 1f) - minValue) / (maxValue - minValue) * 100
            return value.roundToInt()
        }

        return 0
    }

    fun errorVisibility(click: Boolean = false): Int {
        // && binds tighter than ||, so this reads as (enabled, in error and unlocked) or (clicked
        // and available).
        return if (isEnabled && hasError && !isLocked || click && isAvailable) View.VISIBLE else View.GONE
    }

    /**
     * Checked in order: the another-rule message comes before the range checks. An amount that
     * cannot be read counts as 0, so it shows the min error whenever minValue is above 0.
     */
    fun getErrorText(): Int {
        return when {
            isAnotherRuleAvailable -> R.string.partial_cashout_another_rule_is_available
            (userAmount.migrateToFloat() ?: 0f) > maxValue -> R.string.partial_cash_out_maxVal_error
            (userAmount.migrateToFloat() ?: 0f) < minValue -> R.string.partial_cash_out_minVal_error
            else -> R.string.partial_cashout_space
        }
    }

    fun manualPriceBackground(): Int {
        if (isEnabled && isAvailable) {
            if (hasError) return R.drawable.partial_cashout_editext_bg_enabled_non_correct_value
            return R.drawable.partial_cashout_editext_bg_enabled
        }
        return R.drawable.partial_cashout_editext_bg_disabled
    }

    fun keyboardVisibility() = if (isKeyboardEnabled && isEnabled && !isLocked) View.VISIBLE else View.GONE

    fun layoutColor() =
        if (isEnabled && isAvailable || isEnabledRule) R.color.cashout_layout else R.color.partialComponentDisabledBackground

    fun manualPriceText(): String {
        return when {
            // Formats to two decimals and then passes through checkForComma, because %.2f follows
            // the default locale's decimal separator.
            isEnabledRule -> String.format("%.2f", currentAmount).checkForComma()
            isEnabled && isAvailable -> userAmount ?: "0.00"
            else -> "0.00"
        }
    }

    fun getMinValue() = if (isAvailable) minValue.currencyFormatted() else "--"

    fun getMaxValue() = if (isAvailable) maxValue.currencyFormatted() else "--"

    fun getSwitchCheckPosition() = isEnabled || isEnabledRule

    /**
     * True whenever the panel is unlocked and either available or already holding an enabled rule.
     */
    fun getSwitchUsability() = isAvailable && !isLocked || isEnabledRule && !isLocked

    fun getComponentUsability() = isAvailable && !isLocked && !isEnabledRule

    fun stopLossCashoutRuleVisibility() = if (isEnabledRule && isAvailable) View.VISIBLE else View.GONE

    /**
     * The overlay stays visible while another rule is available or the panel is unavailable.
     */
    fun viewForClickWhenIsDisable() = if (!isAnotherRuleAvailable && isAvailable) View.GONE else View.VISIBLE

    fun tabAvailability() = if (isAvailable) View.GONE else View.VISIBLE

    fun switchVisibility() = if (isAvailable) View.VISIBLE else View.GONE

    fun getSpinnerBgColor() = if (isEnabled && isAvailable) R.color.colorPetrolBright else R.color.grey_light

    fun getThumbDrawable() =
        if (isEnabled && isAvailable) R.drawable.seekbar_thumb_petrol else R.drawable.seekbar_thumb_petrol_disabled

    fun visibilityOfMaxMinSeekbar() = if (isAvailable) View.VISIBLE else View.GONE

    fun stopLossCashoutText() = R.string.stop_los_cash_out_info_content
}
